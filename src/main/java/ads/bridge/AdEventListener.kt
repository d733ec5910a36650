package ads.bridge

import ads2.AdNetwork

/**
 * Events of a shown full-screen ad: onAdClicked when it is on screen, onAdImpression when it is
 * closed, onAdError when it could not be shown.
 */
interface AdEventListener {
    fun onAdImpression(adNetwork: AdNetwork)
    fun onAdClicked(adNetwork: AdNetwork)
    fun onAdError(error: String)
}
