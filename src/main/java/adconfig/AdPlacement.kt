package adconfig

import com.google.gson.annotations.SerializedName

/**
 * One ad unit of a placement in "ads_config_v5"; a placement lists its units in the order they
 * are tried.
 */
data class AdPlacement(
    val enabled: Boolean = false,
    val network: String? = null,
    @SerializedName("unit_id")
    val unitId: String = "",
    @SerializedName("app_id")
    val appId: String? = null,
    val size: String? = null,
    val position: String? = null,
    @SerializedName("is_collapsible")
    val isCollapsible: Boolean? = null,
    @SerializedName("is_direct")
    val isDirect: Boolean = false,
    @SerializedName("is_backup")
    val isBackup: Boolean = false,
)
