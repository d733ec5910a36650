/*
 * Handles full-screen events of an app open ad shown by an AdxOpenAppManager: showing sets the
 * static isShowingAd flag, while dismissal clears the flag and the spent ad, then loads a new one.
 */
package app.ads.openapp

import ads2.AdNetwork
import com.veltelix.ads.AdxOpenAppManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AdxFullScreenCallback(private val manager: AdxOpenAppManager) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AdxOpenAppManager.isShowingAd = false
        manager.loadAd(manager.adUnitId, null)
        manager.adEventListener?.onAdClosed(AdNetwork.AD_MANAGER)
    }

    /**
     * A show failure leaves isShowingAd and the stored ad unchanged.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.adEventListener?.onAdError(adError.message)
    }

    override fun onAdShowedFullScreenContent() {
        AdxOpenAppManager.isShowingAd = true
        manager.adEventListener?.onAdShown(AdNetwork.AD_MANAGER)
    }
}
