/*
 * AdmobNative returns itself from prepare, and its populate leaves the view untouched until a load
 * has succeeded.
 */
package ads.bridge

import android.content.Context
import com.veltelix.ads.NativeAdView

/**
 * One network's native ad: prepare loads it and answers the callback, populate fills a view.
 */
interface AdLoader {
    fun prepare(context: Context, callback: NativeAdCallback): AdLoader
    fun populate(view: NativeAdView)
}
