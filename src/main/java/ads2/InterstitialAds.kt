/*
 * Loads interstitial ads per configuration key and shows them, falling back through the key's
 * placements in order until one network loads. loadInterstitial checks the key against the shared
 * AdConfigStore. tryLoadAd then walks a copied placement list, removing and recursing past each
 * unit that fails, and the first ready ad is stored in loadedAds. showDirect shows the ad stored
 * for a key or else calls showBackupInterstitial. That method shows the ad under backupKey only
 * once the configured interval has passed since lastShownTime. Logging and fixed unit IDs depend
 * on AdConfigHolder.config, which must be set before these methods run.
 */
package ads2

import android.app.Activity
import android.content.Context
import android.util.Log
import ads.bridge.AdEventListener
import ads.bridge.AdInterstitial
import ads.bridge.InterstitialCallback
import adconfig.AdConfigStore
import adconfig.AdPlacement
import admanager.AdManagerInterstitial
import admob.AdmobInterstitial
import ads.ironsource.IronSourceAdapter
import ads.mintegral.MintegralInterstitial
import java.util.Locale

class InterstitialAds(context: Context) {
    val core: AdConfigStore
    @JvmField
    val loadedAds = hashMapOf<String, AdInterstitial>()
    /**
     * Epoch milliseconds of the last show; the initial 0 lets the first backup show pass the
     * interval check.
     */
    var lastShownTime = 0L
    var loading = false
    /**
     * Configuration key whose loaded ad showBackupInterstitial uses; while it is empty, every
     * backup show ends in an error.
     */
    var backupKey = ""

    init {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
        core = AdConfigStore.instance!!
    }

    /**
     * onDone runs once the attempt ends on any path. That covers disabled ads, an unknown or empty
     * key, an already loaded key, and the end of the load chain, whether or not an ad was kept.
     */
    fun loadInterstitial(activity: Activity, configKey: String, onDone: Runnable?) {
        if (AdConfigHolder.config!!.isAdMobLog) Log.d("TAG::", "load $configKey")
        val adConfig = core.config

        // ads off
        if (adConfig == null || !core.isAdsEnabled()) {
            onDone?.run()
            return
        }

        // no ads for config key
        var units: List<AdPlacement>? = null
        if (configKey.isNotEmpty()) {
            val placements = adConfig.placements
            if (placements != null && placements.containsKey(configKey)) {
                units = placements[configKey]!!
            }
        }
        if (units == null) {
            onDone?.run()
            return
        }
        // The copy matters because tryLoadAd removes failed units from the list it receives, which
        // would otherwise change the list held by the configuration.
        val list = ArrayList(units)
        if (list.isEmpty()) {
            onDone?.run()
            return
        }

        // already loaded for this config key
        if (loadedAds.containsKey(configKey)) {
            onDone?.run()
            return
        }

        // try load ads
        val callback: InterstitialCallback = object : InterstitialCallback {
            override fun onAdReady(ad: AdInterstitial) {
                if (AdConfigHolder.config!!.isAdMobLog) Log.d(
                    "TAG::",
                    "onAdLoaded: $ad $loadedAds"
                )
                // keep the loaded ad
                loadedAds[configKey] = ad
                // run
                onDone?.run()
            }

            override fun onAdFailed() {
                onDone?.run()
            }
        }
        tryLoadAd(activity, configKey, list, callback)
    }

    fun tryLoadAd(
        activity: Activity,
        configKey: String?,
        units: MutableList<AdPlacement>,
        callback: InterstitialCallback?
    ) {
        // Takes the first enabled unit in list order. When none is left, the chain ends via
        // onAdFailed.
        val adUnit = units.firstOrNull { it.enabled }
        if (adUnit == null) {
            callback?.onAdFailed()
            return
        }
        val network = adUnit.network
        // Names match case-insensitively; a null network matches no entry and is handled as
        // unrecognised below.
        val adNetwork = AdNetwork.entries.firstOrNull {
            it.key.lowercase(Locale.getDefault()) == network?.lowercase(Locale.getDefault())
        }

        var adApi: AdInterstitial? = null

        if (adNetwork == AdNetwork.ADMOB) {
            val id = adUnit.unitId
            // With AdMob logging on, a fixed ID string replaces the configured unit ID, and the
            // other ID-based networks follow the same rule.
            adApi = if (AdConfigHolder.config!!.isAdMobLog) {
                AdmobInterstitial("ADMOB_INTERSTITIAL_UNIT_ID")
            } else {
                AdmobInterstitial(id)
            }
        } else if (adNetwork == AdNetwork.MINTEGRAL) {
            // A missing app ID falls back to a fixed string.
            val appid = adUnit.appId ?: "MINTEGRAL_APP_ID"
            val id = adUnit.unitId
            adApi = if (AdConfigHolder.config!!.isAdMobLog) {
                MintegralInterstitial("MINTEGRAL_APP_ID", "MINTEGRAL_UNIT_ID")
            } else {
                MintegralInterstitial(appid, id)
            }
        } else if (adNetwork == AdNetwork.IRONSOURCE) {
            adApi = IronSourceAdapter()
        } else if (adNetwork == AdNetwork.AD_MANAGER) {
            val id = adUnit.unitId
            adApi = if (AdConfigHolder.config!!.isAdMobLog) {
                AdManagerInterstitial("/6499/example/interstitial")
            } else {
                AdManagerInterstitial(id)
            }
        }
        // An unrecognised network is dropped like a unit that failed to load.
        if (adApi == null) {
            // pass to next ads
            units.remove(adUnit)
            tryLoadAd(activity, configKey, units, callback)
            return
        }
        val onLoaded = object : InterstitialCallback {
            override fun onAdReady(ad: AdInterstitial) {
                callback!!.onAdReady(ad)
            }

            // Example: with units [A disabled, B, C], B is tried first. If B fails it is removed
            // and C is tried. If C fails too, only disabled A remains, so the chain ends with
            // onAdFailed. Disabled units are skipped, never removed.
            override fun onAdFailed() {
                units.remove(adUnit)
                // pass to next ads
                tryLoadAd(activity, configKey, units, callback)
            }
        }
        adApi.prepare(activity, onLoaded)
    }

    /**
     * @param onDone: callback when show done or failed
     */
    fun showBackupInterstitial(activity: Activity, onDone: Runnable?) {
        // onDone runs on a close or an error, never on the show alone.
        val event = object : AdEventListener {
            override fun onAdClosed(adNetwork: AdNetwork) {
                onDone?.run()
            }

            override fun onAdShown(adNetwork: AdNetwork) {}

            override fun onAdError(error: String) {
                onDone?.run()
            }
        }
        if (AdConfigHolder.config!!.isAdMobLog) Log.d(
            "InterstitialAds",
            "showBackupInterstitialInNeed"
        )
        if (backupKey.isNotEmpty() && loadedAds.containsKey(backupKey)) {
            if (AdConfigHolder.config!!.isAdMobLog) Log.d(
                "InterstitialAds",
                "showBackupInterstitialInNeed success $backupKey"
            )
            val ads = loadedAds[backupKey]
            if (ads == null) {
                event.onAdError("No ad loaded")
            } else {
                val config = core.config
                // The interval is in seconds, 30 when unset, and is compared in milliseconds. With
                // 30 and a show 20,000 ms ago, 20,000 < 30,000, so the ad is refused with an
                // error.
                val interval = config?.interval?.seconds() ?: 30
                if (System.currentTimeMillis() - lastShownTime >= interval * 1000L) {
                    ads.show(activity, DelegatingAdCallback(event, this, activity))
                } else {
                    event.onAdError("Interval does not matches")
                }
            }
        } else {
            event.onAdError("No ad loaded")
        }
    }

    fun showDirect(activity: Activity, configKey: String, onNextAction: Runnable) {
        if (AdConfigHolder.config!!.isAdMobLog) Log.d("InterstitialAds", "show direct $configKey")

        // no ads
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(activity)
        }
        if (!AdConfigStore.instance!!.isAdsEnabled()) {
            onNextAction.run()
            return
        }

        // have ads to show on the loadedAds map
        if (loadedAds.containsKey(configKey)) {
            val ads = loadedAds[configKey]
            if (ads == null) {
                // run the next action
                onNextAction.run()
            } else {
                // have ads, do show
                ads.show(activity, AdFlowCallback(this, activity, onNextAction, configKey))
            }
        } else {
            showBackupInterstitial(activity, onNextAction)
        }
    }
}
