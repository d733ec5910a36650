package ads.ironsource

import android.app.Activity
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import ads.bridge.AdInterstitial
import ads.bridge.AdEventListener
import ads.bridge.InterstitialCallback
import ads2.AdConfigHolder
import ads2.AdNetwork

class IronSourceAdapter : AdInterstitial {
    override fun show(activity: Activity, listener: AdEventListener) {
        // When no interstitial is ready, the listener still gets onAdClosed, so the caller is
        // never left waiting for a show.
        if (IronSource.isInterstitialReady()) {
            IronSourceInterstitialManager.show(activity, listener)
        } else {
            listener.onAdClosed(AdNetwork.IRONSOURCE)
        }
    }

    override fun prepare(activity: Activity, callback: InterstitialCallback?): AdInterstitial {
        // The !! throws if AdConfigHolder.config has not been set before prepare is called.
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("Ironsource", "Load ads ironsource")
        }
        IronSourceInterstitialManager.prepare(activity, callback)
        // The adapter is returned, not the manager.
        return this
    }
}
