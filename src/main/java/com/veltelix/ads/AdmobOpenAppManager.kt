package com.veltelix.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import adconfig.AdConfigStore
import ads.bridge.AdEventListener
import ads2.AdConfigHolder
import ads2.AdResultCallback
import app.ads.openapp.AdmobFullScreenCallback
import app.ads.openapp.AdmobOpenLoadCallback
import app.ads.openapp.AppOpenResultAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The AdMob open-app ad: keeps one loaded ad and, while it observes the process lifecycle, shows
 * it whenever the app comes to the foreground (an ad older than four hours is loaded anew).
 */
class AdmobOpenAppManager(private val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var currentActivity: Activity? = null
    /** Told when the open ad shows, closes or fails; the splash task sets it as callback. */
    @JvmField
    var callback: AdEventListener? = null
    var adEventListener: AdEventListener?
        get() = callback
        set(value) {
            callback = value
        }
    var adUnitId: String? = null
    var loadTime = 0L

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Loads the first enabled AdMob unit of the placement key. */
    fun load(key: String, listener: AdResultCallback<Unit>?) {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(application)
        }
        val store = AdConfigStore.instance!!
        val unit = store.config?.takeIf { store.isAdsEnabled() }?.placements?.get(key)
            ?.find { it.enabled }
        if (unit == null) {
            listener?.onFailure(NullPointerException("Ad open does not config"))
            return
        }
        val id = if (AdConfigHolder.config!!.isTestMode) "ADMOB_OPEN_APP_UNIT_ID" else unit.unitId
        loadAd(id, AppOpenResultAdapter(listener))
    }

    fun loadAd(adUnitId: String, listener: AdResultCallback<AppOpenAd>?) {
        this.adUnitId = adUnitId
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), AdmobOpenLoadCallback(this, listener))
    }

    private fun isAdFresh() =
        appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600 * 1000L

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (isShowingAd) return
        val ad = appOpenAd
        val activity = currentActivity
        if (ad == null || !isAdFresh()) {
            appOpenAd = null
            adUnitId?.let { loadAd(it, null) }
            return
        }
        if (activity == null) return
        ad.fullScreenContentCallback = AdmobFullScreenCallback(this)
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        @JvmField
        var instance: AdmobOpenAppManager? = null
        @JvmField
        var isShowingAd = false
    }
}
