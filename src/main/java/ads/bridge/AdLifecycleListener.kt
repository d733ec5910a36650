/*
 * ConsentUpdateFailureListener is the caller shown here: it hands the FormError of a failed
 * consent-info update to onConsentError, at most once while its shared AtomicBoolean still reads
 * true.
 */
package ads.bridge

import com.google.android.ump.FormError

/**
 * Outcome of the consent flow: onConsentGiven when consent is complete, onConsentRefused when
 * nothing was consented, onConsentPartial with the consented purposes and vendors when consent is
 * partial, onConsentNotRequired when consent is not required, onConsentFormShown when the form is
 * shown, onConsentError on an error.
 */
interface AdLifecycleListener {
    fun onConsentGiven(show: Boolean)
    fun onConsentRefused()
    fun onConsentPartial(purposeCount: Int, vendorCount: Int)
    fun onConsentNotRequired()
    fun onConsentFormShown()
    fun onConsentError(error: FormError)
}
