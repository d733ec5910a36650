/*
 * Keeps one open-app ad and shows it when the app returns to the foreground. loadAd remembers the
 * unit id and passes the subclass's callback to AppOpenAd.load; that callback stores the ad and
 * loadTime. onStart shows that ad on the activity tracked through the activity callbacks, or drops
 * it and reloads with the remembered id. Subclasses supply the showing flag and both callbacks.
 */
package com.veltelix.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import ads.bridge.AdEventListener
import ads2.AdResultCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * What the AdMob and the Ad Manager (AdX) open-app ads share: one loaded ad that, while the
 * manager observes the process lifecycle, is shown whenever the app comes to the foreground (an ad
 * older than four hours is loaded anew).
 */
abstract class OpenAppManager(@JvmField val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var currentActivity: Activity? = null
    /** Told when the open ad shows, closes or fails; the splash task sets it. */
    @JvmField
    var adEventListener: AdEventListener? = null
    var adUnitId: String? = null
    var loadTime = 0L

    init {
        // Registered in the constructor, so the current activity is tracked from creation on.
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The manager's own showing flag (its class's isShowingAd). */
    protected abstract fun isShowing(): Boolean

    /** Keeps the loaded ad and tells listener. */
    protected abstract fun loadCallback(listener: AdResultCallback<AppOpenAd>?): AppOpenAd.AppOpenAdLoadCallback

    protected abstract fun fullScreenCallback(): FullScreenContentCallback

    fun loadAd(adUnitId: String?, listener: AdResultCallback<AppOpenAd>?) {
        // Null when no unit id was ever set, as when onStart reloads before any load; the
        // listener, if given, gets the failure.
        if (adUnitId == null) {
            listener?.onFailure(NullPointerException("Ad open does not config"))
            return
        }
        this.adUnitId = adUnitId
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), loadCallback(listener))
    }

    private fun isAdFresh() =
        appOpenAd != null && System.currentTimeMillis() - loadTime < 4 * 3600 * 1000L

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (isShowing()) return
        val ad = appOpenAd
        val activity = currentActivity
        if (ad == null || !isAdFresh()) {
            // A stale ad is dropped and a new one is requested with no listener; this start shows
            // nothing.
            appOpenAd = null
            loadAd(adUnitId, null)
            return
        }
        // A fresh ad with no tracked activity is kept for the next start.
        if (activity == null) return
        ad.fullScreenContentCallback = fullScreenCallback()
        ad.show(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (!isShowing()) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowing()) currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }
}
