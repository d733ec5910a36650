/*
 * Loads one AdMob native ad through the SDK's own AdLoader builder, then copies its texts and star
 * rating into a NativeAdView. prepare returns at once. On success the ad is stored before the
 * callback hears of it, so populate called from onNativeLoaderReady already sees it.
 */
package admob

import android.content.Context
import android.view.View
import ads.bridge.AdLoader
import ads.bridge.NativeAdCallback
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.veltelix.ads.NativeAdView

/**
 * An AdMob native ad for one unit.
 */
open class AdmobNative(private val adUnitId: String) : AdLoader {
    private var nativeAd: NativeAd? = null

    override fun prepare(context: Context, callback: NativeAdCallback): AdLoader {
        com.google.android.gms.ads.AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                nativeAd = ad
                callback.onNativeLoaderReady(this)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    callback.onNativeAdFailed()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
        return this
    }

    override fun populate(view: NativeAdView) {
        // Before a successful load populate returns at once, leaving every view as it was.
        val ad = nativeAd ?: return
        view.headlineView?.text = ad.headline
        view.bodyView?.text = ad.body
        view.callToActionView?.text = ad.callToAction
        // A missing star rating leaves the rating view untouched.
        ad.starRating?.let { view.ratingView?.rating = it.toFloat() }
        view.visibility = View.VISIBLE
    }
}
