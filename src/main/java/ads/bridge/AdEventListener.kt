/*
 * AdmobInterstitial tags onAdShown and onAdClosed with its network, and sends the SDK's message,
 * or "Ad not loaded", to onAdError.
 */
package ads.bridge

import ads2.AdNetwork

/**
 * Events of a shown full-screen ad: onAdShown when it is on screen, onAdClosed when it is
 * closed, onAdError when it could not be shown.
 */
interface AdEventListener {
    fun onAdClosed(adNetwork: AdNetwork)
    fun onAdShown(adNetwork: AdNetwork)
    fun onAdError(error: String)
}
