/*
 * Treats success and failure alike: either outcome runs the same optional Runnable and ignores the
 * loader or exception.
 */
package ads2

import ads.bridge.AdLoader

class CallbackAdapter : AdResultCallback<AdLoader> {
    val callback: Runnable? = null
    override fun onSuccess(loader: AdLoader) {
        callback?.run()
    }

    override fun onFailure(e: Exception) {
        callback?.run()
    }
}
