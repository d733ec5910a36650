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
     * A close ends the wait the same way an error does; the show itself does nothing.
     */
    override fun onAdClosed(adNetwork: AdNetwork) {
        onDone.run()
        loader.clearOpenAppState()
    }

    override fun onAdShown(adNetwork: AdNetwork) {}
}
