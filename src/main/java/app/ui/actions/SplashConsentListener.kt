package app.ui.actions

import ads.bridge.AdLifecycleListener
import com.google.android.ump.FormError
import androidx.fragment.app.FragmentActivity
import app.ui.helpers.logEvent
import button.craft.ideas.ui.fragment.SplashFragment

/**
 * Every callback except onAdDestroyed ends in loadAdThen, so the splash moves on after success,
 * failure or partial consent.
 */
class SplashConsentListener(
    val label: SplashFragment,
    val activity: FragmentActivity
) : AdLifecycleListener {
    override fun setVisible(show: Boolean) {
        if (show) {
            label.loadAdThen(activity)
        } else {
            label.logEvent("consent_all_success", null)
            label.loadAdThen(activity)
        }
    }

    override fun onSizeChanged(sizeConsent: Int, sizeNonConsent: Int) {
        // Logs both counts as strings under purpose_amount and vendors_amount.
        label.logEvent(
            "consent_some_option",
            mapOf(
                Pair("purpose_amount", sizeConsent.toString()),
                Pair("vendors_amount", sizeNonConsent.toString())
            )
        )
        label.loadAdThen(activity)
    }

    override fun setAdData(error: FormError) {
        label.loadAdThen(activity)
    }

    /**
     * This only logs and does not call loadAdThen.
     */
    override fun onAdDestroyed() {
        label.logEvent("cmp_dialog_show", null)
    }

    override fun onAdClosed() {
        label.loadAdThen(activity)
    }

    override fun onAdOpened() {
        label.logEvent("consent_all_failed", null)
        label.loadAdThen(activity)
    }
}
