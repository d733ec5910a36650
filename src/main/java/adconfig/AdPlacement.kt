package adconfig

/**
 * One ad unit of a placement in "ads_config_v5"; a placement lists its units in the order they
 * are tried.
 */
data class AdPlacement(
    val enabled: Boolean = false,
    val network: String? = null,
    val unitId: String = "",
    val appId: String? = null,
    val size: String? = null,
    val position: String? = null,
    val isCollapsible: Boolean? = null,
    val isDirect: Boolean = false,
    val isBackup: Boolean = false,
)
