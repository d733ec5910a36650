package ads.bridge

/**
 * Outcome of preparing an interstitial: onAdReady with the loaded ad, onAdLoaded when the load
 * failed.
 */
interface InterstitialCallback {
    fun onAdReady(ad: AdInterstitial)
    fun onAdLoaded()
}
