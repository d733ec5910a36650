package ads.bridge

import com.google.android.ump.FormError

/**
 * Outcome of the consent flow: setVisible when consent is complete, onAdOpened when nothing was
 * consented, onSizeChanged with the consented purposes and vendors when consent is partial,
 * onAdClosed when consent is not required, onAdDestroyed when the form is shown, setAdData on an
 * error.
 */
interface AdLifecycleListener {
    fun setVisible(show: Boolean)
    fun onAdOpened()
    fun onSizeChanged(sizeConsent: Int, sizeNonConsent: Int)
    fun onAdClosed()
    fun onAdDestroyed()
    fun setAdData(error: FormError)
}
