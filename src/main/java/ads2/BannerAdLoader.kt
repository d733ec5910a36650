/*
 * Loads a banner into a container from a list of placement configs, trying the first enabled entry
 * and falling back down the list. The entry's network chooses an AdMob or Ad Manager banner
 * factory, whose view is added to the container. When that load fails, a wrapping callback removes
 * the entry from the caller's list and calls loadBanner again. The container is hidden and
 * adListener.onAdFailed is called only when no usable entry is left or the network is unknown.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdSize

import admob.AdmobBannerAd
import adx.AdxBannerAd
import ads.bridge.AdViewFactory
import ads.bridge.BannerCallback
import adconfig.AdPlacement

import java.util.Locale

class BannerAdLoader(
    context: Context
) {

    fun loadBanner(
        activity: Activity,
        adUnitId: String?,
        adConfigs: MutableList<AdPlacement>?,
        adContainerView: ViewGroup,
        adListener: BannerCallback?
    ) {
        // A null, empty or all-disabled list leaves adConfig null and ends the chain here.
        val adConfig = adConfigs?.takeIf {
            it.isNotEmpty()
        }?.find { it.enabled }

        if (adConfig == null) {
            adContainerView.visibility = View.GONE
            adListener?.onAdFailed()
            return
        }

        val adNetwork = adConfig.network
        var adView: AdViewFactory? = null
        // Network names compare case-insensitively under the default locale, so Admob and ADMOB
        // both select ADMOB; a null or unknown name falls to else.
        when (enumValues<AdNetwork>().find {
            it.key.lowercase(Locale.getDefault()) == adNetwork?.lowercase(Locale.getDefault())
        }) {
            AdNetwork.ADMOB -> {
                if (adConfig.size.isNullOrEmpty()) {
                    adView = if (AdConfigHolder.config!!.isTestMode) {
                        AdmobBannerAd(
                            adSize = null,
                            adUnitId = "ca-app-pub-0000000000000000/0000000000"
                        )
                    } else {
                        AdmobBannerAd(
                            adSize = null,
                            adUnitId = adConfig.unitId
                        )
                    }
                } else {
                    var adSize: AdSize? = null

                    // Recognised size names map to AdSize constants; any other non-empty value
                    // gets FULL_BANNER.
                    when (adConfig.size) {
                        "leaderboard" -> {
                            adSize = AdSize.LEADERBOARD
                        }

                        "banner" -> {
                            adSize = AdSize.BANNER
                        }

                        "medium_banner" -> {
                            adSize = AdSize.MEDIUM_RECTANGLE
                        }

                        "large_banner" -> {
                            adSize = AdSize.LARGE_BANNER
                        }

                        else -> {
                            adSize = AdSize.FULL_BANNER
                        }
                    }

                    adView = AdmobBannerAd(
                        adSize = adSize,
                        adUnitId = adConfig.unitId
                    )
                }
            }

            AdNetwork.AD_MANAGER -> {
                val adUnitId = adConfig.unitId
                adView = if (AdConfigHolder.config!!.isTestMode) {
                    AdxBannerAd(
                        adUnitId = "/6499/example/banner"
                    )
                } else {
                    AdxBannerAd(
                        adUnitId = adUnitId
                    )
                }
            }

            else -> {
                adView = null
            }
        }

        if (adView == null) {
            adContainerView.visibility = View.GONE
            adListener?.onAdFailed()
            return
        }

        // On failure, drop this config and retry with the next enabled one
        val scopedListener = object : BannerCallback {
            override fun onAdLoaded(ad: AdViewFactory?) {
                adListener?.onAdLoaded(ad)
            }

            override fun onAdFailed() {
                // adConfigs is non-null here because adConfig was found in it. Each failure
                // shrinks the list by one, so the retries end: with [A, B] both failing, A is
                // removed and B is tried, then the empty list hides the container and calls
                // onAdFailed once.
                adConfigs!!.remove(adConfig)
                loadBanner(
                    activity,
                    adUnitId,
                    adConfigs,
                    adContainerView,
                    adListener
                )
            }
        }

        // A position is passed on only when it is top or bottom and isCollapsible is true; for
        // example, top with isCollapsible null gives null.
        val position =
            if (adConfig.position == "top" || adConfig.position == "bottom") {
                if (adConfig.isCollapsible == true) adConfig.position else null
            } else {
                null
            }

        // If createView returns null, nothing is added and the container keeps its current
        // visibility.
        adView.createView(
            activity,
            scopedListener,
            position
        )?.also {
            adContainerView.addView(it)
        }
    }
}
