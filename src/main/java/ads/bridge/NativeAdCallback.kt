/*
 * AdmobNative passes itself to onNativeLoaderReady after storing the loaded ad, so populate can
 * use it.
 */
package ads.bridge

/**
 * Outcome of preparing a native ad: onNativeLoaderReady with the ready loader, onNativeAdFailed
 * when the load failed.
 */
interface NativeAdCallback {
    fun onNativeLoaderReady(loader: AdLoader)
    fun onNativeAdFailed()
}
