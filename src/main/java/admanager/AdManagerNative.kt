package admanager

import admob.AdmobNative

/**
 * An Ad Manager native ad, loaded and shown as an AdMob one.
 */
class AdManagerNative(adUnitId: String) : AdmobNative(adUnitId)
