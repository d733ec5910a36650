package ads2

import android.app.Activity
import android.util.Log
import ads.bridge.AdEventListener

/**
 * Callback handling the lifecycle of the main ad.
 * Reloads the placement's ad or shows the backup ad depending on the ad network.
 */
class AdShowCallback(
    private val adManager: InterstitialAds,
    private val activity: Activity,
    private val onDismissed: Runnable?,
    private val placementKey: String
) : AdEventListener {
    
    /**
     * Getter always returns true, so the reload in onAdShown depends only on the network.
     */
    private val reloadAfterClose
        get() = true

    override fun onAdClosed(network: AdNetwork) {
        if (AdConfigHolder.config!!.isAdMobLog) Log.d("TAG::", "onAdDismissedFullScreenContent: ")
        // Records the show time and runs onDismissed. Only IronSource reloads here; other networks
        // reload in onAdShown.
        adManager.lastShownTime = System.currentTimeMillis()
        adManager.loading = false
        onDismissed?.run()
        if (network == AdNetwork.IRONSOURCE) {
            adManager.loadInterstitial(activity, placementKey, null)
        }
    }

    override fun onAdError(error: String) {
        if (AdConfigHolder.config!!.isAdMobLog) Log.d("TAG::", "onAdFailedToShowFullScreenContent: ")
        adManager.loading = false
        // A failure to show falls through to the backup ad, which receives the same onDismissed.
        adManager.showBackupInterstitial(activity, onDismissed)
    }

    override fun onAdShown(network: AdNetwork) {
        if (AdConfigHolder.config!!.isAdMobLog) Log.d("TAG::", "onAdShowedFullScreenContent: ")
        adManager.loading = true
        // The placement's used ad is dropped from the cache before any reload, so it is not
        // offered again.
        adManager.loadedAds.remove(placementKey)
        if (reloadAfterClose && network != AdNetwork.IRONSOURCE) {
            adManager.loadInterstitial(activity, placementKey, null)
        }
    }
}
