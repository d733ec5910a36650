/*
 * Loads native ads for a configuration key, trying its enabled placements in list order until one
 * network returns a loader. createAd maps a placement's network to a loader for three recognised
 * networks and returns null for any other. loadNative checks the shared AdConfigStore, copies the
 * key's placements and hands them to loadWithFallback. That method removes and recurses past each
 * failing unit, and loadNative then stores the successful loader in loadedAds. loadAndShow follows
 * the same fallback but fills a NativeAdView directly, hiding it when nothing can load.
 */
package ads2

import android.content.Context
import android.view.View
import app.recommend.AppRecommendation
import com.veltelix.ads.NativeAdView
import ads.bridge.AdLoader
import ads.bridge.NativeAdCallback
import adconfig.AdConfig
import adconfig.AdConfigStore
import adconfig.AdPlacement
import admanager.AdManagerNative
import admob.AdmobNative
import java.util.Locale

class NativeAdLoader(context: Context) {
    val manager: AdConfigStore
    /**
     * Successful loaders keyed by configuration key; a later success for the same key replaces the
     * earlier one.
     */
    val loadedAds: HashMap<String, AdLoader> = hashMapOf()

    init {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
        manager = AdConfigStore.instance!!
    }

    fun createAd(placement: AdPlacement): AdLoader? {
        val network = placement.network
        val adNetwork = AdNetwork.entries.firstOrNull {
            it.key.lowercase(Locale.getDefault()) == network?.lowercase(Locale.getDefault())
        }
        if (adNetwork == AdNetwork.ADMOB) {
            val id = placement.unitId
            // With AdMob logging on, fixed ID strings replace the configured unit ID.
            return if (AdConfigHolder.config!!.isAdMobLog) {
                AdmobNative("ADMOB_NATIVE_UNIT_ID")
            } else {
                AdmobNative(id)
            }
        } else if (adNetwork == AdNetwork.AD_MANAGER) {
            val id = placement.unitId
            return if (AdConfigHolder.config!!.isAdMobLog) {
                AdManagerNative("/6499/example/native")
            } else {
                AdManagerNative(id)
            }
        } else if (adNetwork == AdNetwork.VELTELIX) {
            return AppRecommendation(
                placement.unitId, false
            )
        }
        return null
    }

    /**
     * Returns null both for an empty key and for one missing from the placements map.
     */
    fun getAdUnits(config: AdConfig, configKey: String): List<AdPlacement>? {
        if (configKey.isNotEmpty()
            && config.placements != null
            && config.placements!!.containsKey(configKey)
        ) {
            return config.placements!![configKey]
        }
        return null
    }

    /**
     * Returns the first enabled unit in list order, or null for a null, empty or all-disabled
     * list.
     */
    fun findEnabledUnit(units: List<AdPlacement>?): AdPlacement? {
        if (units.isNullOrEmpty()) {
            return null
        }
        for (unit in units) {
            if (unit.enabled) {
                return unit
            }
        }
        return null
    }

    /**
     * The view is hidden once no enabled unit remains. An unrecognised network also hides it at
     * once instead of trying the next unit.
     */
    fun loadAndShow(
        context: Context,
        configKey: String?,
        units: MutableList<AdPlacement>,
        view: NativeAdView,
    ) {
        val adUnit = findEnabledUnit(units)
        if (adUnit == null) {
            view.visibility = View.GONE
            return
        }
        val callback: NativeAdCallback = object : NativeAdCallback {
            override fun onNativeAdFailed() {
                units.remove(adUnit)
                loadAndShow(context, configKey, units, view)
            }

            override fun onNativeLoaderReady(loader: AdLoader) {
                loader.populate(view)
            }
        }
        val loader = createAd(adUnit)
        if (loader == null) {
            view.visibility = View.GONE
            return
        }
        loader.prepare(context, callback)
    }

    fun loadNative(
        context: Context,
        configKey: String?,
        callback: AdResultCallback<AdLoader>?
    ) {
        val config = manager.config
        if (config == null || !manager.isAdsEnabled()) {
            // Each failure is reported to the callback as a NullPointerException carrying a
            // message, not thrown.
            callback?.onFailure(NullPointerException("Load native on ad disabled"))
            return
        }
        // configKey must not be null here, or !! throws. The list is copied below so
        // loadWithFallback's removals leave the configuration's list untouched.
        val units = getAdUnits(config, configKey!!)
        if (units == null) {
            callback?.onFailure(NullPointerException("Load native on no ad config"))
            return
        }
        val list = ArrayList(units)
        if (list.isEmpty()) {
            callback?.onFailure(NullPointerException("Load native on no ad config"))
            return
        }
        // load every single
        loadWithFallback(context, configKey, list, object : AdResultCallback<AdLoader> {
            override fun onSuccess(loader: AdLoader) {
                loadedAds[configKey] = loader
                callback?.onSuccess(loader)
            }

            override fun onFailure(e: Exception) {
                callback?.onFailure(e)
            }
        })
    }

    /**
     * An unrecognised network ends the chain with onFailure instead of skipping to the next unit,
     * unlike a unit whose load fails.
     */
    fun loadWithFallback(
        context: Context,
        configKey: String?,
        units: MutableList<AdPlacement>,
        callback: AdResultCallback<AdLoader>?
    ) {
        val adUnit = findEnabledUnit(units)
        if (adUnit == null) {
            callback?.onFailure(NullPointerException("Ads unit is null"))
            return
        }
        val nativeCallback: NativeAdCallback = object : NativeAdCallback {
            // Example: with units [A, B], if A fails it is removed and B is tried. If B fails as
            // well, no enabled unit is left and onFailure runs.
            override fun onNativeAdFailed() {
                units.remove(adUnit)
                loadWithFallback(context, configKey, units, callback)
            }

            override fun onNativeLoaderReady(loader: AdLoader) {
                callback?.onSuccess(loader)
            }
        }
        val loader = createAd(adUnit)
        if (loader == null) {
            callback?.onFailure(NullPointerException("Ads unit is null"))
            return
        }
        loader.prepare(context, nativeCallback)
    }

}
