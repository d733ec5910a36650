/*
 * Forwards the first consent form error seen while the shared flag is set; getAndSet clears the
 * flag, silencing any later call.
 */
package ads2

import ads.bridge.AdLifecycleListener

import com.google.android.ump.FormError

import java.util.concurrent.atomic.AtomicBoolean

class ConsentResultAction(
    private val handled: AtomicBoolean,
    private val listener: AdLifecycleListener
) : (FormError) -> Unit {

    override fun invoke(it: FormError) {
        if (handled.getAndSet(false)) {
            listener.onConsentError(it)
        }
    }
}
