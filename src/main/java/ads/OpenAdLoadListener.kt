package ads

import ads2.AdResultCallback
import ads2.AdsManager
import app.ads.openapp.AdmobFullScreenCallback
import app.ads.openapp.AdxFullScreenCallback
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager

/**
 * The splash open ad's load: a loaded ad is shown at once (its events go to the managers'
 * adEventListener); without one the splash goes on.
 */
class OpenAdLoadListener(
    private val adsManager: AdsManager,
    private val splashCallback: SplashAdCallback,
) : AdResultCallback<Unit> {
    override fun onSuccess(ad: Unit) {
        val admob = AdmobOpenAppManager.instance
        val adx = AdxOpenAppManager.instance
        val admobAd = admob?.appOpenAd
        val adxAd = adx?.appOpenAd
        val admobActivity = admob?.currentActivity
        val adxActivity = adx?.currentActivity
        if (admobAd != null && admobActivity != null) {
            admobAd.fullScreenContentCallback = AdmobFullScreenCallback(admob)
            admobAd.show(admobActivity)
        } else if (adxAd != null && adxActivity != null) {
            adxAd.fullScreenContentCallback = AdxFullScreenCallback(adx)
            adxAd.show(adxActivity)
        } else {
            splashCallback.run()
        }
    }

    override fun onFailure(exception: Exception) {
        splashCallback.run()
    }
}
