/*
 * Finds an AdMob open-app unit in the placement config and loads it through the shared
 * OpenAppManager flow, with AdMob-specific load and full-screen callbacks. The companion's
 * instance and isShowingAd are app-wide, and isShowing reads that flag.
 */
package com.veltelix.ads

import android.app.Application
import adconfig.AdConfigStore
import ads2.AdConfigHolder
import ads2.AdResultCallback
import app.ads.openapp.AdmobFullScreenCallback
import app.ads.openapp.AdmobOpenLoadCallback
import app.ads.openapp.AppOpenResultAdapter
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The AdMob open-app ad.
 */
class AdmobOpenAppManager(application: Application) : OpenAppManager(application) {
    override fun isShowing() = isShowingAd

    /** Loads the first enabled AdMob unit of the placement key. */
    fun load(key: String, listener: AdResultCallback<Unit>?) {
        // Builds the store on first use, so load works even if nothing else has created it yet.
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(application)
        }
        val store = AdConfigStore.instance!!
        // Null when there is no config, ads are disabled, the key is absent or none of its units
        // is enabled; each case ends in the failure below.
        val unit = store.config?.takeIf { store.isAdsEnabled() }?.placements?.get(key)
            ?.find { it.enabled }
        if (unit == null) {
            listener?.onFailure(NullPointerException("Ad open does not config"))
            return
        }
        val id = if (AdConfigHolder.config!!.isTestMode) "ADMOB_OPEN_APP_UNIT_ID" else unit.unitId
        loadAd(id, AppOpenResultAdapter(listener))
    }

    override fun loadCallback(listener: AdResultCallback<AppOpenAd>?): AppOpenAd.AppOpenAdLoadCallback =
        AdmobOpenLoadCallback(this, listener)

    override fun fullScreenCallback(): FullScreenContentCallback = AdmobFullScreenCallback(this)

    companion object {
        @JvmField
        var instance: AdmobOpenAppManager? = null
        @JvmField
        var isShowingAd = false
    }
}
