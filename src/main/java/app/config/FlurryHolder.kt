/*
 * Each holder caches the FlurryConfig from its first read; FlurryHolderFactory keeps one shared
 * holder.
 */
package app.config

import com.flurry.android.FlurryConfig

class FlurryHolder {

    /**
     * FlurryConfig instance is looked up lazily on first read of config.
     */
    val config by lazy { FlurryConfig.getInstance() }
}
