package adconfig

/**
 * The ad config: the units of each placement key ("full_splash", "native", "cls_banner",
 * "open_app", ...) and the interval between interstitials, read from remote-config key
 * "ads_config_v5"; the app sets the log and test flags of the one it keeps in AdConfigHolder.
 */
class AdConfig(
    var placements: Map<String, List<AdPlacement>>? = null,
    var interval: AdInterval? = null,
    var isAdMobLog: Boolean = false,
    var isTestMode: Boolean = false,
)
