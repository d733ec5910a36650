package com.veltelix.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ads.bridge.AdEventListener
import ads2.AdResultCallback
import app.ads.openapp.AdxFullScreenCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The Ad Manager (AdX) open-app ad: keeps one loaded ad and, while it observes the process
 * lifecycle, shows it whenever the app comes to the foreground (an ad older than four hours is
 * loaded anew).
 */
class AdxOpenAppManager(@JvmField val application: Application) : LifecycleObserver,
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

    fun loadAd(adUnitId: String?, listener: AdResultCallback<AppOpenAd>?) {
        if (adUnitId == null) {
            listener?.onFailure(NullPointerException("Ad open does not config"))
            return
        }
        this.adUnitId = adUnitId
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = System.currentTimeMillis()
                listener?.onSuccess(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                listener?.onFailure(NullPointerException("Load ad error ${loadAdError.message}"))
            }
        })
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
            loadAd(adUnitId, null)
            return
        }
        if (activity == null) return
        ad.fullScreenContentCallback = AdxFullScreenCallback(this)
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
        var instance: AdxOpenAppManager? = null
        @JvmField
        var isShowingAd = false
    }
}
