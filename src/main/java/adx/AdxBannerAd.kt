package adx

import admob.AdmobBannerAd
import com.google.android.gms.ads.AdSize

/**
 * An Ad Manager (AdX) banner of the standard size.
 */
class AdxBannerAd(adUnitId: String) : AdmobBannerAd(AdSize.BANNER, adUnitId)
