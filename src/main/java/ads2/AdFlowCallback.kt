package ads2

import android.app.Activity
import ads.bridge.AdEventListener

/**
 * Callback handling the lifecycle of the main ad.
 * Reloads the placement's ad or shows the backup ad depending on the ad network.
 */
class AdFlowCallback(
    private val adManager: InterstitialAds,
    private val activity: Activity,
    private val onDismissed: Runnable?,
    private val placementKey: String
) : AdEventListener {

    private val reloadAfterClose get() = true

    /**
     * Same flow as AdShowCallback, but without debug logging, and onDismissed runs before loading
     * is cleared.
     */
    override fun onAdClosed(network: AdNetwork) {
        adManager.lastShownTime = System.currentTimeMillis()
        onDismissed?.run()
        adManager.loading = false
        if (network == AdNetwork.IRONSOURCE) {
            adManager.loadInterstitial(activity, placementKey,null)
        }
    }

    override fun onAdError(error: String) {
        adManager.loading = false
        adManager.showBackupInterstitial(activity, onDismissed)
    }

    override fun onAdShown(network: AdNetwork) {
        adManager.loading = true
        adManager.loadedAds.remove(placementKey)
        // IronSource is skipped here because its reload happens in onAdClosed.
        if (reloadAfterClose && network != AdNetwork.IRONSOURCE) {
            adManager.loadInterstitial(activity, placementKey,null)
        }
    }
}
