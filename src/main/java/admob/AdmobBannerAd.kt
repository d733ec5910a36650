/*
 * Builds an AdMob AdView for one unit, connects its load results to a BannerCallback and starts
 * the request before returning the view. The caller gets the view at once, and the outcome arrives
 * later: onAdLoaded receives this factory, while onAdFailed carries nothing about the error.
 * AdxBannerAd reuses this class with the standard size.
 */
package admob

import android.app.Activity
import android.os.Bundle
import android.view.View
import ads.bridge.AdViewFactory
import ads.bridge.BannerCallback
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * An AdMob banner for one unit; no size means the standard banner. A position asks for a
 * collapsible banner that collapses towards it.
 */
open class AdmobBannerAd(private val adSize: AdSize?, private val adUnitId: String) : AdViewFactory {
    override fun createView(activity: Activity, callback: BannerCallback, position: String?): View? {
        val adView = AdView(activity)
        adView.setAdSize(adSize ?: AdSize.BANNER)
        adView.adUnitId = adUnitId
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                callback.onAdLoaded(this@AdmobBannerAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                callback.onAdFailed()
            }
        })
        val builder = AdRequest.Builder()
        // Only a non-null position adds the "collapsible" extra for the AdMob adapter; null leaves
        // the request plain.
        if (position != null) {
            builder.addNetworkExtrasBundle(
                AdMobAdapter::class.java,
                Bundle().apply { putString("collapsible", position) }
            )
        }
        adView.loadAd(builder.build())
        return adView
    }
}
