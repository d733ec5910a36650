/*
 * Adapts a Mintegral interstitial handler to the app's AdInterstitial bridge: prepare builds a
 * handler for the given placement and unit ids, attaches one listener and starts loading, while
 * show displays whatever handler prepare created. Load results reach the InterstitialCallback
 * saved by prepare, and display events reach the AdEventListener saved by show, so prepare must
 * run before show for an ad to appear. Each SDK callback logs only when the shared config enables
 * ad logging.
 */
package ads.mintegral

import android.app.Activity
import android.util.Log
import ads.bridge.AdInterstitial
import ads.bridge.AdEventListener
import ads.bridge.InterstitialCallback
import ads2.AdConfigHolder
import ads2.AdNetwork
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

/**
 * Wrapper class for Mintegral interstitial ad.
 *
 * @property pid The placement id of the ad.
 * @property unitId The unit id of the ad.
 */
internal class MintegralInterstitial(private val pid:String?, private val unitId:String) : AdInterstitial {
    /**
     * Stays null until prepare runs; show treats null as nothing to display.
     */
    private var interstitialHandler:MBNewInterstitialHandler?=null

    /**
     * Replaced on each prepare call, so only the latest caller hears about readiness or failure.
     */
    private var loadCallback: InterstitialCallback?=null
    /**
     * Set by show and read by the display callbacks; while null, those callbacks report nothing.
     */
    private var showCallback: AdEventListener?=null

    override fun show(activity: Activity, listener: AdEventListener) {
        // With a handler, the SDK is asked to show and the listener is kept for later display
        // events; without one, onAdClosed fires at once so the caller is not left waiting.
        this.interstitialHandler?.let {
            it.show()
            showCallback=listener
        } ?: listener.onAdClosed(AdNetwork.MINTEGRAL)
    }

    override fun prepare(activity: Activity, listener: InterstitialCallback?):AdInterstitial {
        // The !! requires AdConfigHolder.config to be set before prepare; a null config throws
        // NullPointerException here.
        if (AdConfigHolder.config!!.isAdMobLog) {
            Log.d("MintegralInterstitial", "Load ads mintegral $this $unitId $pid")
        }
        loadCallback=listener
        // Each call builds a fresh handler, dropping any earlier one along with its listener.
        this.interstitialHandler = MBNewInterstitialHandler(activity, pid, unitId)
        this.interstitialHandler?.let {
            it.setInterstitialVideoListener(object : NewInterstitialListener {
                override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onLoadCampaignSuccess: ")
                    }
                }

                // Readiness is signalled only once resources finish loading, not on
                // onLoadCampaignSuccess.
                override fun onResourceLoadSuccess(ids: MBridgeIds?) {
                    loadCallback?.onAdReady(this@MintegralInterstitial)
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onResourceLoadSuccess: ")
                    }
                }

                override fun onResourceLoadFail(ids: MBridgeIds?, message: String?) {
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onResourceLoadFail: $message")
                    }
                    loadCallback?.onAdFailed()
                }

                override fun onAdShow(ids: MBridgeIds?) {
                    showCallback?.onAdShown(AdNetwork.MINTEGRAL)
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onAdShow: ")
                    }
                }

                override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
                    // Close and show failure both end with onAdClosed, giving the caller one
                    // completion signal either way.
                    showCallback?.onAdClosed(AdNetwork.MINTEGRAL)
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onAdClose: ")
                    }
                }

                override fun onShowFail(ids: MBridgeIds?, message: String?) {
                    showCallback?.onAdClosed(AdNetwork.MINTEGRAL)
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onShowFail: ")
                    }
                }

                override fun onVideoComplete(ids: MBridgeIds?) {
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onVideoComplete: ")
                    }
                }

                override fun onAdClicked(ids: MBridgeIds?) {
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onAdClicked: ")
                    }
                }

                override fun onEndcardShow(ids: MBridgeIds?) {
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onEndcardShow: ")
                    }
                }

                // Only logs; the caller gets no signal from this close variant.
                override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
                    if (AdConfigHolder.config!!.isAdMobLog) {
                        Log.d("MintegralInterstitial", "onAdCloseWithNIReward: ")
                    }
                }
            })
            // The listener is attached before load so the load callbacks have a receiver.
            it.load()
        }

        // Returns this same instance, which is also what onAdReady receives.
        return this
    }
}
