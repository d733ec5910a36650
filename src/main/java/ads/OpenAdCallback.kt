package ads

import ads.bridge.AdEventListener
import ads2.AdNetwork
import ads2.AdsManager

/**
 * The splash open ad's events: when it closes or cannot show, the open-app managers go back to
 * watching the app's foreground and the splash goes on.
 */
class OpenAdCallback(
    private val splashCallback: SplashAdCallback,
    private val adsManager: AdsManager,
) : AdEventListener {
    override fun onAdImpression(adNetwork: AdNetwork) {
        finish()
    }

    override fun onAdClicked(adNetwork: AdNetwork) {
    }

    override fun onAdError(error: String) {
        finish()
    }

    private fun finish() {
        adsManager.addLifecycleObservers()
        splashCallback.run()
    }
}
