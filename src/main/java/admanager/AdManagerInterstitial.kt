package admanager

import admob.AdmobInterstitial
import ads2.AdNetwork

/**
 * An Ad Manager interstitial: loaded and shown as an AdMob one, reported as AD_MANAGER.
 */
class AdManagerInterstitial(adUnitId: String) : AdmobInterstitial(adUnitId, AdNetwork.AD_MANAGER)
