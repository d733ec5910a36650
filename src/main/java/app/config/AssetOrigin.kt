/*
 * The property is read on every access, so a later change takes effect; when it is unset, the
 * built-in default host is used.
 */
package app.config

/**
 * Origin of the asset host that images and sounds are fetched from; the "asset.origin" system
 * property points runs and tests at another host.
 */
object AssetOrigin {
    val value: String
        get() = System.getProperty("asset.origin") ?: "https://raw.githubusercontent.com"
}
