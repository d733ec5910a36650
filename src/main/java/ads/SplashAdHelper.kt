/*
 * Runs splash-screen ads through a shared AdsManager singleton and an AdConfigStore singleton,
 * each created from the calling activity the first time it is needed. loadSplashAd passes a
 * SplashPlacementsLoader that holds onDone to the manager's config load. attachLifecycle requests
 * four full-screen placements and two native placements on a given manager. The banner check and
 * the interstitial check read the store config's placements map, keyed by placement name, and
 * treat a placement as usable when at least one of its entries is enabled.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import adconfig.AdConfigStore
import ads2.AdConfigHolder
import ads2.AdsManager
import app.config.RemoteConfigManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Helper for splash screen ad operations.
 */
object SplashAdHelper {

    @JvmField
    val fullSplashKeys: List<String> = listOf("full_splash")

    private var initialized = false

    fun isInitialized(): Boolean = initialized

    /**
     * Starts the ads SDK, once.
     */
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // The flag is set before the SDK call, so it shows only that initialization was requested,
        // not that the listener has fired. A repeated call still reaches MobileAds.initialize.
        initialized = true
        MobileAds.initialize(context, listener)
    }

    /**
     * Configures the full-screen and native ad placements used by the splash screen.
     */
    fun attachLifecycle(activity: Activity, adsManager: AdsManager): AdsManager {
        // Each key is requested in this order on the same manager, which is returned so the caller
        // can keep using it.
        adsManager.apply {
            loadConfigAd(activity, "full_splash")
            loadConfigAd(activity, "full_other")
            loadConfigAd(activity, "full_start")
            loadConfigAd(activity, "full_back")
            loadNativeAd(activity, "native_recommend")
            loadNativeAd(activity, "native")
        }
        return adsManager
    }

    /**
     * Initializes the ads manager's configuration for the splash screen.
     */
    fun loadSplashAd(activity: Activity, onDone: Runnable) {
        // Creates the shared manager on first use; later calls reuse it, whichever activity built
        // it.
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(activity)
        }
        val adsManager = AdsManager.instance!!
        // The config load reports to this callback, which carries onDone.
        val adResultCallback = SplashPlacementsLoader(activity, adsManager, null, onDone, 1)
        adsManager.loadConfig(activity, adResultCallback)
    }

    /**
     * Loads and shows banner ad in the given container.
     */
    fun loadAndShowBanner(activity: Activity, adContainer: ViewGroup) {
        if (AdsManager.instance == null) {
            AdsManager.instance = AdsManager(activity)
        }
        val adsManager = AdsManager.instance!!
        val loader = adsManager.bannerLoader.value

        // AdConfigHolder.config must already be set, because it is dereferenced with !!.
        if (AdConfigHolder.config!!.isAdMobLog)
            Log.d("TAG::", "loadAndShowBanner: cls_banner")

        // The store config is read once, right after the store is created if it was absent.
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(activity)
        }
        val config = AdConfigStore.instance!!.config
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(activity)
        }

        // Hides the container when the store is not ready or holds no config, so no empty banner
        // slot remains.
        if (!AdConfigStore.instance!!.isReady || config == null) {
            adContainer.visibility = View.GONE
            return
        }

        // A null placements map and a missing cls_banner key both end in the hidden container
        // below.
        val bannerList = config.placements?.get("cls_banner")

        if (bannerList == null) {
            adContainer.visibility = View.GONE
            return
        }

        // The banner loads only when at least one entry is enabled; for example, two disabled
        // entries hide the container. loadBanner receives this copied list.
        val adlist = ArrayList(bannerList)
        val isEnabled = adlist.any { it.enabled }
        if (adlist.isNotEmpty() && isEnabled) {
            adContainer.visibility = View.VISIBLE
            loader.loadBanner(activity, "cls_banner", adlist, adContainer, null)
        } else {
            adContainer.visibility = View.GONE
        }
    }

    /**
     * Checks whether any enabled placement is configured under the "full_splash" key.
     */
    fun shouldShowSplashInterstitial(activity: Activity): Boolean {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(activity)
        }
        val config = AdConfigStore.instance!!
        val placements = config.config?.placements

        // A null config, a null map, a missing key, or an empty or all-disabled list all give
        // false through the == true comparison.
        return placements?.get("full_splash")?.any { it.enabled } == true
    }

    /**
     * Returns the "cmp_message_splash" flag, defaulting to true when it is not set.
     */
    fun isCmpMessageSplashEnabled(): Boolean {
        // The default of true applies only when getBoolean returns null.
        return RemoteConfigManager().getBoolean("cmp_message_splash") ?: true
    }
}
