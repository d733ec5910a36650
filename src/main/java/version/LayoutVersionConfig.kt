/*
 * Reads the remote string again on every access and returns the first LayoutVersion whose value
 * equals it, or null if none matches.
 */
package version

import app.config.ConfigHolderFactory
import config.LayoutVersion

/** The layout version the screens style themselves by, from remote "config_layout_version". */
object LayoutVersionConfig {
    val version: LayoutVersion?
        get() {
            val value = ConfigHolderFactory.instance.remoteConfig.getString("config_layout_version")
            return LayoutVersion.values().firstOrNull { it.value == value }
        }
}
