/*
 * AdmobInterstitial passes itself to onAdReady after storing the loaded ad.
 */
package ads.bridge

/**
 * Outcome of preparing an interstitial: onAdReady with the loaded ad, onAdFailed when the load
 * failed.
 */
interface InterstitialCallback {
    fun onAdReady(ad: AdInterstitial)
    fun onAdFailed()
}
