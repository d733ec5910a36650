/*
 * Gson turns the JSON into an AdConfig, and isAdsEnabled lets ads run only once load has been
 * called and has left a config behind.
 */
package adconfig

import android.content.Context
import com.google.gson.Gson

/**
 * Holds the ad config once it has been read; until then, or when it cannot be read, no ads are
 * requested.
 */
class AdConfigStore(context: Context) {
    var config: AdConfig? = null
    var isReady = false

    fun isAdsEnabled(): Boolean = isReady && config != null

    /** Malformed or empty JSON leaves no config. */
    fun load(json: String) {
        config = try {
            Gson().fromJson(json, AdConfig::class.java)
        } catch (e: Exception) {
            null
        }
        // Set even after a failed parse, so isReady only says that load ran.
        isReady = true
    }

    companion object {
        @JvmStatic
        var instance: AdConfigStore? = null
    }
}
