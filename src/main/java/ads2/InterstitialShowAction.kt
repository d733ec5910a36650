/*
 * Runs a consent check at most once per shared flag. The first invocation while the flag is true
 * clears it and calls checkConsent, and every later invocation does nothing until the flag is set
 * again.
 */
package ads2

import android.app.Activity

import ads.bridge.AdLifecycleListener

import java.util.concurrent.atomic.AtomicBoolean

class InterstitialShowAction(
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
