/*
 * AdmobInterstitial's prepare returns itself, so the result can be kept and shown once onAdReady
 * fires.
 */
package ads.bridge

import android.app.Activity

/**
 * One network's interstitial: prepare loads it and answers the callback, show shows it.
 */
interface AdInterstitial {
    fun show(activity: Activity, listener: AdEventListener)
    fun prepare(activity: Activity, callback: InterstitialCallback?): AdInterstitial
}
