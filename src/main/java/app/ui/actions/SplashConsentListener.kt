/*
 * Passes consent results from the ad layer to SplashFragment. Where an outcome has an analytics
 * event, it is logged, and then the fragment is told to load its ad with the activity captured at
 * construction.
 */
package app.ui.actions

import ads.bridge.AdLifecycleListener
import com.google.android.ump.FormError
import androidx.fragment.app.FragmentActivity
import app.ui.helpers.logEvent
import button.craft.ideas.ui.fragment.SplashFragment

/**
 * Every callback except onConsentFormShown ends in loadAdThen, so the splash moves on after
 * success, failure or partial consent.
 */
class SplashConsentListener(
    val label: SplashFragment,
    val activity: FragmentActivity
) : AdLifecycleListener {
    override fun onConsentGiven(show: Boolean) {
        // When show is true, no event is logged. Only a false value records consent_all_success.
        if (show) {
            label.loadAdThen(activity)
        } else {
            label.logEvent("consent_all_success", null)
            label.loadAdThen(activity)
        }
    }

    override fun onConsentPartial(purposeCount: Int, vendorCount: Int) {
        // The purpose and vendor counts are sent as strings, for example 3 and 12 become "3" and
        // "12".
        label.logEvent(
            "consent_some_option",
            mapOf(
                Pair("purpose_amount", purposeCount.toString()),
                Pair("vendors_amount", vendorCount.toString())
            )
        )
        label.loadAdThen(activity)
    }

    override fun onConsentError(error: FormError) {
        // Errors are not logged, and the splash goes on to load the ad.
        label.loadAdThen(activity)
    }

    override fun onConsentFormShown() {
        label.logEvent("cmp_dialog_show", null)
    }

    override fun onConsentNotRequired() {
        label.loadAdThen(activity)
    }

    override fun onConsentRefused() {
        label.logEvent("consent_all_failed", null)
        label.loadAdThen(activity)
    }
}
