package ads2

import ads.bridge.AdLifecycleListener

import consent.ConsentInfo

import java.util.concurrent.atomic.AtomicBoolean

class ConsentResultAction(
    private val handled: AtomicBoolean,
    private val listener: AdLifecycleListener
) : (ConsentInfo) -> Unit {

    override fun invoke(it: ConsentInfo) {
        // Only the first callback made while handled is true forwards the consent info.
        if (handled.getAndSet(false)) {
            listener.setAdData(it)
        }
    }
}
