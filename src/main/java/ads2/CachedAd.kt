package ads2

/** An ad kept in AdsCache under its placement key. */
class CachedAd
