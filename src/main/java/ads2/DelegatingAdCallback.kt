package ads2

import android.app.Activity
import ads.bridge.AdEventListener

/**
 * An [AdEventListener] that wraps a [delegate] callback and adds
 * additional reload logic for the backup ad.
 */
class DelegatingAdCallback(
    private val delegate: AdEventListener?,
    private val adManager: InterstitialAds,
    private val activity: Activity
) : AdEventListener {

    override fun onAdClosed(network: AdNetwork) {
        // The delegate runs first, then the manager's state is updated.
        delegate?.onAdClosed(network)
        adManager.loading = false
        adManager.lastShownTime = System.currentTimeMillis()
    }

    override fun onAdError(error: String) {
        delegate?.onAdError(error)
        adManager.loading = false
    }

    override fun onAdShown(network: AdNetwork) {
        delegate?.onAdShown(network)
        adManager.loading = true
        // On every show the backup ad is dropped and reloaded, whatever the network.
        adManager.loadedAds.remove(adManager.backupKey)
        adManager.loadInterstitial(activity, adManager.backupKey, null)
    }
}
