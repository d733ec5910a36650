/*
 * Passes a consent form error to the listener only while the shared flag is true, clearing it so
 * repeat errors are dropped.
 */
package ads2

import ads.bridge.AdLifecycleListener

import com.google.android.ump.FormError

import java.util.concurrent.atomic.AtomicBoolean

class ConsentDismissAction(
    private val handled: AtomicBoolean,
    private val listener: AdLifecycleListener
) : (FormError) -> Unit {

    override fun invoke(it: FormError) {
        if (handled.getAndSet(false)) {
            listener.onConsentError(it)
        }
    }
}
