package update

/**
 * The "version_info" remote value: the latest version code and what it brings.
 */
data class VersionInfo(
    val lastVersion: Int?,
    val newFeature: String?,
    val isForceUpdate: Boolean,
)
