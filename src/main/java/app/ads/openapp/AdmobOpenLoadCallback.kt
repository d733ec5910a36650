/*
 * Receives an app open ad load result: a loaded ad is stored on the manager with its load time and
 * a paid event listener before the optional listener gets it.
 */
package app.ads.openapp

import ads2.AdResultCallback
import callbacks.PaidEventCallback
import com.veltelix.ads.AdmobOpenAppManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

internal class AdmobOpenLoadCallback(
    private val manager: AdmobOpenAppManager,
    private val listener: AdResultCallback<AppOpenAd>?,
) :
    AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        ad.setOnPaidEventListener(PaidEventCallback(ad, 3))
        manager.loadTime = System.currentTimeMillis()
        listener?.onSuccess(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // With a null listener, a load failure is ignored and the manager is left unchanged.
        if (listener != null) {
            listener.onFailure(NullPointerException("Load ad error ${loadAdError.message}"))
        }
    }
}
