package ads2

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.lifecycle.ProcessLifecycleOwner

import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import com.veltelix.ads.NativeAdView

import agent.AgentContext
import config.AdUnitConfig
import config.AdsConfigStore
import config.ConfigLoadTask
import app.ads.openapp.AppOpenResultAdapter
import remoteconfig.RemoteConfigFetcher

/**
 * Every component is created lazily on first use from the context given at construction.
 */
class AdsManager(
    context: Context
) {
    companion object {
        private var instance: AdsManager? = null

        /**
         * The check is unsynchronized, so first use belongs on one thread. Later calls ignore
         * their context argument.
         */
        fun getInstance(context: Context): AdsManager {
            if (instance == null) {
                instance = AdsManager(context)
            }
            return instance!!
        }
    }

    private val sdkInitializer =
        lazy { AdSdkInitializer(context) }
    private val configLoader =
        lazy { InterstitialAds(context) }
    private val remoteConfig =
        lazy { AdsCache(context) }
    private val dataStore =
        lazy { DataStoreProvider(context) }
    private val bannerLoader =
        lazy { BannerAdLoader(context) }
    private val interstitialLoader =
        lazy { AdsInitializer(context) }
    private val nativeAdManager =
        lazy { NativeAdLoader(context) }
    private val consentManager =
        lazy { ff.u(context) }
    private val privacyManager =
        lazy { AgentContext(context) }
    private val openAdHelper =
        lazy { ConsentChecker() }

    fun getOpenAdHelper(): ConsentChecker {
        return openAdHelper.value
    }

    fun getNativeAdManager(): NativeAdLoader {
        return nativeAdManager.value
    }

    fun getConfigLoader(): InterstitialAds {
        return configLoader.value
    }

    /**
     * Requires OpenAppAds and both open-app managers to exist. If the second manager is missing,
     * the first stays registered when NullPointerException is thrown.
     */
    fun addLifecycleObservers(): AdsManager {
        // Open-app ads must already be set up
        OpenAppAds.instance!!

        AdmobOpenAppManager.instance!!.also {
            ProcessLifecycleOwner.get()
                .lifecycle.addObserver(it)
        }

        AdxOpenAppManager.instance!!.also {
            ProcessLifecycleOwner.get()
                .lifecycle.addObserver(it)
        }

        return this
    }

    /**
     * Drops any cached open-app ad held by both managers; same preconditions as
     * addLifecycleObservers.
     */
    fun clearOpenAppState(): AdsManager {
        // Open-app ads must already be set up
        OpenAppAds.instance!!

        AdmobOpenAppManager.instance!!.appOpenAd = null
        AdxOpenAppManager.instance!!.appOpenAd = null

        return this
    }

    /**
     * Mirrors addLifecycleObservers, with the same preconditions and partial-removal behaviour.
     */
    fun removeLifecycleObservers(): AdsManager {
        // Open-app ads must already be set up
        OpenAppAds.instance!!

        AdmobOpenAppManager.instance!!.also {
            ProcessLifecycleOwner.get()
                .lifecycle.removeObserver(it)
        }

        AdxOpenAppManager.instance!!.also {
            ProcessLifecycleOwner.get()
                .lifecycle.removeObserver(it)
        }

        return this
    }

    /**
     * True only while the config loader is active.
     */
    fun isConfigEnabled(): Boolean {
        return if (!getConfigLoader().isActive) {
            // Creates the cache before answering
            remoteConfig.value
            false
        } else {
            true
        }
    }

    fun loadConfigAd(
        activity: Activity,
        configKey: String
    ): AdsManager {
        getConfigLoader().load(
            activity,
            configKey, null
        )
        return this
    }

    fun loadConfig(
        activity: Activity,
        runnable: Runnable
    ): AdsManager {
        // An existing store is reused, so this activity only seeds the store on first use.
        if (AdsConfigStore.instance == null) {
            AdsConfigStore.instance = AdsConfigStore(activity)
        }
        val configStore = AdsConfigStore.instance!!
        val fetcher = RemoteConfigFetcher()
        // Returns at once; runnable is handed to the task rather than run here.
        fetcher.fetch(ConfigLoadTask(fetcher, "ads_config_v5", configStore, activity, runnable, 0))
        return this
    }

    fun loadOpenAd(adListener: AdResultCallback<*>?): AdsManager {
        val manager = OpenAppAds.instance!!

        var config: AdUnitConfig? = null

        // The first enabled open_app unit wins, and only when a config exists and ads are enabled.
        // Otherwise config stays null.
        manager.configStore.value
            .getConfig()?.takeIf {
                manager.configStore.value
                    .isAdsEnabled()
            }?.placements?.also {
                if (it.containsKey("open_app")) {
                    it["open_app"]?.also {
                        config = (it as List<AdUnitConfig>).find { it.isEnabled }
                    }
                }
            }

        if (config != null) {
            // The network string is matched exactly here, case included, unlike in BannerAdLoader.
            when (config!!.network) {
                "admob" -> {
                    manager.admobManager().load(
                        "open_app",
                        adListener
                    )
                }

                "adx" -> {
                    // Re-reads the config through the shared store, which is seeded from the adx
                    // manager's application if absent.
                    val adxManager = manager.adxManager.value
                    val application = adxManager.application
                    if (AdsConfigStore.instance == null) {
                        AdsConfigStore.instance = AdsConfigStore(application)
                    }
                    val current2 = AdsConfigStore.instance!!
                    var adUnitId: String? = null
                    current2.getConfig()?.takeIf {
                        current2.isAdsEnabled()
                    }?.placements?.also {
                        if (it.containsKey("open_app")) {
                            it["open_app"]?.also {
                                (it as List<AdUnitConfig>).find {
                                    it.isEnabled
                                }?.also {
                                    it.unitId.also {
                                        // Test mode substitutes the fixed test unit id. settings
                                        // must be set, or this throws.
                                        if (AdsSettingsHolder.settings!!.isTestMode) {
                                            adUnitId =
                                                "/6499/example/app-open"
                                        } else adUnitId = it
                                    }
                                }
                            }
                        }
                    }
                    // With no enabled unit the failure goes to onFailure; a null listener drops
                    // it.
                    if (adUnitId == null) {
                        adListener?.onFailure(
                            NullPointerException("Ad open does not config")
                        )
                    } else {
                        adxManager.load(adUnitId!!, AppOpenResultAdapter(adListener))
                    }
                }

                else -> {
                    // Networks other than admob and adx fail the same way as a missing config.
                    adListener?.onFailure(
                        NullPointerException("Load open error, open ads does not configured")
                    )
                }
            }
        } else {
            adListener?.onFailure(
                NullPointerException("Load open error, open ads does not configured")
            )
        }
        return this
    }

    fun loadNativeAd(
        item: Context,
        adUnitId: String
    ): AdsManager {
        // Returns before the load finishes; results go to CallbackAdapter.
        getNativeAdManager().load(
            context = item,
            adUnitId = adUnitId,
            listener = CallbackAdapter()
        )

        return this
    }

    fun showNativeAd(
        activity: Context,
        adUnitId: String,
        nativeAdView: NativeAdView
    ): AdsManager {
        // Each cached ad is shown once: it is bound, removed, and then a replacement load starts
        // for the same unit.
        getNativeAdManager().apply {
            if (AdsConfigStore.instance == null) {
                AdsConfigStore.instance = AdsConfigStore(activity)
            }
            if (!AdsConfigStore.instance!!.isAdsEnabled()) {
                nativeAdView.visibility = View.GONE
            } else {
                // The key may map to null. The view then keeps its current visibility, and a load
                // still starts.
                if (nativeAds.containsKey(adUnitId)) {
                    nativeAds[adUnitId]?.also {
                        nativeAdView.visibility = View.VISIBLE
                        it.bind(nativeAdView)
                        nativeAds.remove(adUnitId)
                    }

                    // Future request
                    load(
                        context = activity,
                        adUnitId = adUnitId,
                        listener = null
                    )
                } else {
                    // With no cached ad the view is hidden and nothing is loaded.
                    nativeAdView.visibility = View.GONE
                }
            }
        }

        return this
    }
}
