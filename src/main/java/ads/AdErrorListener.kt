package ads

import ads.bridge.AdEventListener
import ads2.AdNetwork
import ads2.AdsManager

class AdErrorListener(private val onDone: Runnable, private val loader: AdsManager) :
    AdEventListener {
    override fun onAdError(error: String) {
        onDone.run()
        loader.clearOpenAppState()
    }

    /**
     * An impression ends the wait the same way an error does; clicks do nothing.
     */
    override fun onAdImpression(adNetwork: AdNetwork) {
        onDone.run()
        loader.clearOpenAppState()
    }

    override fun onAdClicked(adNetwork: AdNetwork) {}
}
