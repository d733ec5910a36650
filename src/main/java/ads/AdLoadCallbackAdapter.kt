/*
 * Adapts a load result: success registers the manager's lifecycle observers, while failure runs
 * the callback and then clears the open-app state.
 */
package ads

import ads2.AdResultCallback
import ads2.AdsManager

class AdLoadCallbackAdapter(private val loader: AdsManager, private val onFailure: Runnable) :
    AdResultCallback<Unit> {
    override fun onSuccess(data: Unit) {
        loader.addLifecycleObservers()
    }

    override fun onFailure(e: Exception) {
        onFailure.run()
        loader.clearOpenAppState()
    }
}
