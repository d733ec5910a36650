/*
 * Loads one AdMob interstitial per prepare call and holds it until show passes it to the SDK.
 * prepare keeps the loaded ad and reports through the optional callback. show sets a
 * FullScreenContentCallback whose shown and closed events carry the network given at construction:
 * ADMOB by default, AD_MANAGER for AdManagerInterstitial.
 */
package admob

import android.app.Activity
import ads.bridge.AdEventListener
import ads.bridge.AdInterstitial
import ads.bridge.InterstitialCallback
import ads2.AdNetwork
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * An AdMob interstitial for one unit.
 */
open class AdmobInterstitial(
    private val adUnitId: String,
    private val network: AdNetwork = AdNetwork.ADMOB
) : AdInterstitial {
    /**
     * Null until a load succeeds, and null again as soon as show takes the ad.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Builds the request used for every load; subclasses may override it, and here it carries no
     * extras.
     */
    protected open fun request(): AdRequest = AdRequest.Builder().build()

    override fun prepare(activity: Activity, callback: InterstitialCallback?): AdInterstitial {
        InterstitialAd.load(activity, adUnitId, request(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                callback?.onAdReady(this@AdmobInterstitial)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                callback?.onAdFailed()
            }
        })
        return this
    }

    override fun show(activity: Activity, listener: AdEventListener) {
        val ad = interstitialAd
        // Calling show before a load has succeeded, or again after a show, reports "Ad not loaded"
        // instead of throwing.
        if (ad == null) {
            listener.onAdError("Ad not loaded")
            return
        }
        // An interstitial is shown once.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                listener.onAdShown(network)
            }

            override fun onAdDismissedFullScreenContent() {
                listener.onAdClosed(network)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                listener.onAdError(adError.message)
            }
        }
        ad.show(activity)
    }
}
