/*
 * Starts checkConsent only if the shared flag was true, clearing it atomically. Repeated
 * invocations, or another action holding the same flag, then find it false and skip.
 */
package ads2

import android.app.Activity

import ads.bridge.AdLifecycleListener

import java.util.concurrent.atomic.AtomicBoolean

class OpenAdShowAction(
    private val shown: AtomicBoolean,
    private val consentChecker: ConsentChecker,
    private val activity: Activity,
    private val listener: AdLifecycleListener,
    private val isVisible: Boolean
) : () -> Unit {

    override fun invoke() {
        if (shown.getAndSet(false)) {
            consentChecker.checkConsent(
                activity = activity,
                listener = listener,
                isVisible = isVisible
            )
        }
    }
}
