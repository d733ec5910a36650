/*
 * Acts as the single entry point for ads, building each ad component lazily from the first context
 * it receives and routing load and show requests to those components. The open-app methods
 * dereference OpenAppAds.instance with !!, so open-app ads must be set up before they run. Native
 * ads pass through NativeAdLoader's loadedAds map: loadNativeAd fills it, showNativeAd takes an
 * entry and requests a refill, and destroy empties it. Methods that start work return this for
 * chaining.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.lifecycle.ProcessLifecycleOwner

import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import com.veltelix.ads.NativeAdView

import agent.AgentContext
import adconfig.AdConfigStore
import adconfig.AdPlacement
import config.ConfigLoadTask
import app.ads.openapp.AppOpenResultAdapter
import remoteconfig.RemoteConfigFetcher

class AdsManager(
    context: Context
) {
    companion object {
        @JvmField
        var instance: AdsManager? = null

        /**
         * Only the first call creates the instance; later calls return it and ignore their
         * context, so every component is built from the first context passed.
         */
        fun getInstance(context: Context): AdsManager {
            if (instance == null) {
                instance = AdsManager(context)
            }
            return instance!!
        }
    }

    /**
     * Each component sits in lazy, so its constructor runs on the first read of value and that
     * same object is returned afterwards.
     */
    private val sdkInitializer =
        lazy { AdSdkInitializer(context) }
    private val interstitialAdsLazy =
        lazy { InterstitialAds(context) }
    @JvmField
    val adsCache =
        lazy { AdsCache(context) }
    private val dataStore =
        lazy { DataStoreProvider(context) }
    val bannerLoader =
        lazy { BannerAdLoader(context) }
    private val adsInitializer =
        lazy { AdsInitializer(context) }
    private val nativeAdManager =
        lazy { NativeAdLoader(context) }
    private val consentManager =
        lazy { ff.u(context) }
    private val agentContext =
        lazy { AgentContext(context) }
    private val consentCheckerLazy =
        lazy { ConsentChecker() }

    val consentChecker: ConsentChecker
        get() = consentCheckerLazy.value

    fun getNativeAdManager(): NativeAdLoader {
        return nativeAdManager.value
    }

    fun getInterstitialAds(): InterstitialAds {
        return interstitialAdsLazy.value
    }

    /**
     * Registers both open-app managers with ProcessLifecycleOwner so they receive process-level
     * lifecycle events; removeLifecycleObservers detaches the same two objects.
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
     * Drops any app-open ad held by both open-app managers but leaves their lifecycle registration
     * as it is.
     */
    fun clearOpenAppState(): AdsManager {
        // Open-app ads must already be set up
        OpenAppAds.instance!!

        AdmobOpenAppManager.instance!!.appOpenAd = null
        AdxOpenAppManager.instance!!.appOpenAd = null

        return this
    }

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

    fun isConfigEnabled(): Boolean {
        // The result is the interstitial loader's loading flag: true while a load is in progress.
        return if (!getInterstitialAds().loading) {
            // Creates the cache before answering
            adsCache.value
            false
        } else {
            true
        }
    }

    fun loadConfigAd(
        activity: Activity,
        configKey: String
    ): AdsManager {
        getInterstitialAds().loadInterstitial(
            activity,
            configKey, null
        )
        return this
    }

    /**
     * Creates every ad component up front.
     */
    fun preload(): AdsManager {
        // Reading value runs each constructor once, in this order; a second preload only rereads
        // the existing instances.
        sdkInitializer.value
        adsInitializer.value
        adsCache.value
        dataStore.value
        consentManager.value
        agentContext.value
        bannerLoader.value
        getInterstitialAds()
        getNativeAdManager()
        consentChecker
        return this
    }

    /**
     * Drops the cached native ads when the screen that preloaded them goes away.
     */
    fun destroy() {
        // After clearing, showNativeAd hides its view for every key until loadNativeAd fills the
        // map again.
        getNativeAdManager().loadedAds.clear()
    }

    fun loadConfig(
        activity: Activity,
        runnable: Runnable
    ): AdsManager {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(activity)
        }
        val configStore = AdConfigStore.instance!!
        val fetcher = RemoteConfigFetcher()
        // ConfigLoadTask receives the fetcher, the key ads_config_v5, the store, the activity, the
        // runnable and 0, and the task is handed to fetch; ConfigLoadTask decides when the
        // runnable runs.
        fetcher.fetch(ConfigLoadTask(fetcher, "ads_config_v5", configStore, activity, runnable, 0))
        return this
    }

    /**
     * Loads the open-app ad described by the first enabled open_app placement, or reports a
     * NullPointerException to adListener when no placement applies.
     */
    fun loadOpenAd(adListener: AdResultCallback<Unit>?): AdsManager {
        val manager = OpenAppAds.instance!!

        var config: AdPlacement? = null

        // No placement is chosen when the config is missing, ads are disabled or open_app is
        // absent; for example, open_app = [{adx, enabled false}, {admob, enabled true}] selects
        // the admob entry.
        manager.core
            .config?.takeIf {
                manager.core
                    .isAdsEnabled()
            }?.placements?.also {
                if (it.containsKey("open_app")) {
                    it["open_app"]?.also {
                        config = (it as List<AdPlacement>).find { it.enabled }
                    }
                }
            }

        if (config != null) {
            // The network string is matched exactly and case-sensitively; any value other than
            // admob or adx fails through else.
            when (config!!.network) {
                "admob" -> {
                    manager.getAdmobOpenManager().load(
                        "open_app",
                        adListener
                    )
                }

                "adx" -> {
                    val adxManager = manager.adxOpen
                    val application = adxManager.application
                    // The Ad Manager unit id is looked up again from AdConfigStore, which is
                    // created from the open-ad manager's application if it does not exist yet.
                    if (AdConfigStore.instance == null) {
                        AdConfigStore.instance = AdConfigStore(application)
                    }
                    val current2 = AdConfigStore.instance!!
                    var adUnitId: String? = null
                    current2.config?.takeIf {
                        current2.isAdsEnabled()
                    }?.placements?.also {
                        if (it.containsKey("open_app")) {
                            it["open_app"]?.also {
                                (it as List<AdPlacement>).find {
                                    it.enabled
                                }?.also {
                                    it.unitId.also {
                                        // In test mode a fixed example unit id replaces the
                                        // configured one; AdConfigHolder.config must be non-null
                                        // here.
                                        if (AdConfigHolder.config!!.isTestMode) {
                                            adUnitId =
                                                "/6499/example/app-open"
                                        } else adUnitId = it
                                    }
                                }
                            }
                        }
                    }
                    // adUnitId stays null when this second lookup finds no enabled open_app
                    // placement, and that is reported as a failure.
                    if (adUnitId == null) {
                        adListener?.onFailure(
                            NullPointerException("Ad open does not config")
                        )
                    } else {
                        adxManager.loadAd(adUnitId!!, AppOpenResultAdapter(adListener))
                    }
                }

                else -> {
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
        // Loads for this key with a new CallbackAdapter; showNativeAd later looks up loadedAds
        // under the same key.
        getNativeAdManager().loadNative(
            context = item,
            configKey = adUnitId,
            callback = CallbackAdapter()
        )

        return this
    }

    fun showNativeAd(
        activity: Context,
        adUnitId: String,
        nativeAdView: NativeAdView
    ): AdsManager {
        getNativeAdManager().apply {
            if (AdConfigStore.instance == null) {
                AdConfigStore.instance = AdConfigStore(activity)
            }
            // When ads are disabled, the view is hidden whatever is cached.
            if (!AdConfigStore.instance!!.isAdsEnabled()) {
                nativeAdView.visibility = View.GONE
            } else {
                // A cached ad populates one view and is removed. The refill below runs whenever
                // the key is present, even if its value is null, and it passes no callback.
                if (loadedAds.containsKey(adUnitId)) {
                    loadedAds[adUnitId]?.also {
                        nativeAdView.visibility = View.VISIBLE
                        it.populate(nativeAdView)
                        loadedAds.remove(adUnitId)
                    }

                    // Future request
                    loadNative(
                        context = activity,
                        configKey = adUnitId,
                        callback = null
                    )
                } else {
                    // When nothing is cached, the view stays hidden and no load starts here.
                    nativeAdView.visibility = View.GONE
                }
            }
        }

        return this
    }
}
