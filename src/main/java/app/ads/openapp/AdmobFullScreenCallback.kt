/*
 * Handles full-screen events of an app open ad shown by an AdmobOpenAppManager, keeping the static
 * isShowingAd flag in step and passing each event to the manager's listener tagged ADMOB.
 */
package app.ads.openapp

import ads2.AdNetwork
import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AdmobFullScreenCallback(private val manager: AdmobOpenAppManager) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.appOpenAd = null
        AdmobOpenAppManager.isShowingAd = false
        // With no adUnitId, the cleared ad is not reloaded.
        manager.adUnitId?.let {
            manager.loadAd(it, null)
        }
        manager.adEventListener?.onAdClosed(AdNetwork.ADMOB)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.adEventListener?.onAdError(adError.message)
    }

    override fun onAdShowedFullScreenContent() {
        AdmobOpenAppManager.isShowingAd = true
        manager.adEventListener?.onAdShown(AdNetwork.ADMOB)
    }
}
