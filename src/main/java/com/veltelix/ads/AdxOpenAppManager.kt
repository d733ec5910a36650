/*
 * Supplies the AdX side of OpenAppManager: its load callback stores the ad and its load time for
 * onStart to read. Its own companion flag tracks whether its ad is showing.
 */
package com.veltelix.ads

import android.app.Application
import ads2.AdResultCallback
import app.ads.openapp.AdxFullScreenCallback
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The Ad Manager (AdX) open-app ad.
 */
class AdxOpenAppManager(application: Application) : OpenAppManager(application) {
    override fun isShowing() = isShowingAd

    override fun loadCallback(listener: AdResultCallback<AppOpenAd>?): AppOpenAd.AppOpenAdLoadCallback =
        object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                // Starts the four-hour freshness window that onStart checks.
                loadTime = System.currentTimeMillis()
                listener?.onSuccess(ad)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Errors reach the listener wrapped in a NullPointerException carrying the SDK
                // message; with a null listener they are dropped.
                listener?.onFailure(NullPointerException("Load ad error ${loadAdError.message}"))
            }
        }

    override fun fullScreenCallback(): FullScreenContentCallback = AdxFullScreenCallback(this)

    companion object {
        @JvmField
        var instance: AdxOpenAppManager? = null
        @JvmField
        var isShowingAd = false
    }
}
