/*
 * AdmobBannerAd passes itself to onAdLoaded and calls onAdFailed on any load error.
 */
package ads.bridge

interface BannerCallback {
    fun onAdLoaded(ad: AdViewFactory?)
    fun onAdFailed()
}
