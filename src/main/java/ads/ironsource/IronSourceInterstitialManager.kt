/*
 * Wraps the IronSource interstitial SDK as one shared object that receives the SDK's interstitial
 * events and passes them on to the app's own callbacks. prepare queues a load callback and asks
 * the SDK for a load only when none is in progress. onAdReady or onAdLoadFailed then answers every
 * queued load callback and empties the queue. show queues its listener only when an ad is ready,
 * and the show-failed and closed events answer and clear that queue.
 */
package ads.ironsource

import android.app.Activity
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import ads.bridge.AdInterstitial
import ads.bridge.AdEventListener
import ads.bridge.InterstitialCallback
import ads2.AdConfigHolder
import ads2.AdNetwork

object IronSourceInterstitialManager : LevelPlayInterstitialListener, AdInterstitial {

    /**
     * Callbacks waiting on the current load; each one is answered once when the load ends, and
     * then dropped.
     */
    val loadCallbacks = mutableListOf<InterstitialCallback>()
    /**
     * Listeners for the ad being shown; the show-succeeded event leaves them queued, so the later
     * close or fail event still reaches them.
     */
    val showCallbacks = mutableListOf<AdEventListener>()

    /**
     * True from loadInterstitial until onAdReady or onAdLoadFailed; while it is set, prepare only
     * queues its callback.
     */
    var isLoading = false

    init {
        // Runs once, on first access to the object, so this object is the SDK listener before any
        // load it starts.
        IronSource.setLevelPlayInterstitialListener(this)
    }

    override fun show(activity: Activity, listener: AdEventListener) {
        val isReady = IronSource.isInterstitialReady()
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("IronsourceLoader", "show: $isReady")
        }
        // Only a listener whose ad is shown waits for its close or fail event.
        if (isReady) {
            showCallbacks.add(listener)
            IronSource.showInterstitial()
        } else {
            listener.onAdClosed(AdNetwork.IRONSOURCE)
            // Starts a load with no callback, so that a later show may find an ad ready.
            prepare(activity, null)
        }
    }

    override fun prepare(activity: Activity, callback: InterstitialCallback?): AdInterstitial {
        // The callback is queued before the loading check, so a caller that arrives during a load
        // is answered by that load's outcome.
        callback?.let {
            loadCallbacks.add(it)
        }
        synchronized(this) {
            if (isLoading) return this
            if (AdConfigHolder.config!!.isAdMobLog) {
                Log.d("IronsourceLoader", "loadInterstitial: ")
            }
            IronSource.loadInterstitial()
            isLoading = true
        }
        return this
    }

    override fun onAdReady(adInfo: AdInfo?) {
        isLoading = false
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("IronsourceLoader", "onAdReady: ")
        }
        // Each callback receives this manager as the loaded ad, so a later show on it goes through
        // this same object.
        loadCallbacks.forEach { it.onAdReady(this) }
        loadCallbacks.clear()
    }

    override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
        val mess = "onAdLoadFailed: ${ironSourceError?.errorMessage}"
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("IronsourceLoader", mess)
        }
        isLoading = false
        ironSourceError?.errorMessage
        // On failure, waiting callbacks get onAdFailed, which carries no error detail.
        loadCallbacks.forEach { it.onAdFailed() }
        loadCallbacks.clear()
    }

    override fun onAdOpened(adInfo: AdInfo?) {
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("IronsourceLoader", "onAdOpened: ")
        }
    }

    override fun onAdShowSucceeded(adInfo: AdInfo?) {
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("IronsourceLoader", "onAdShowSucceeded: ")
        }
        showCallbacks.forEach { it.onAdShown(AdNetwork.IRONSOURCE) }
    }

    override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
        val mess = "onAdShowFailed: ${ironSourceError?.errorMessage}"
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("IronsourceLoader", mess)
        }
        // A missing error or message is passed on as an empty string.
        val error = ironSourceError?.errorMessage ?: ""
        showCallbacks.forEach { it.onAdError(error) }
        showCallbacks.clear()
    }

    override fun onAdClicked(adInfo: AdInfo?) {
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("IronsourceLoader", "onAdClicked: ")
        }
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("IronsourceLoader", "onAdClosed: ")
        }
        showCallbacks.forEach { it.onAdClosed(AdNetwork.IRONSOURCE) }
        showCallbacks.clear()
    }
}
