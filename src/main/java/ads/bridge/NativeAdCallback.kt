package ads.bridge

/**
 * Outcome of preparing a native ad: onNativeLoaderReady with the ready loader, onNativeLoaded when
 * the load failed.
 */
interface NativeAdCallback {
    fun onNativeLoaderReady(loader: AdLoader)
    fun onNativeLoaded()
}
