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
                    callback.onNativeLoaded()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
        return this
    }

    override fun populate(view: NativeAdView) {
        val ad = nativeAd ?: return
        view.c?.text = ad.headline
        view.d?.text = ad.body
        view.h?.text = ad.callToAction
        ad.starRating?.let { view.e?.rating = it.toFloat() }
        view.visibility = View.VISIBLE
    }
}
