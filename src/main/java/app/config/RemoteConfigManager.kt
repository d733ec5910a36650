/*
 * Wraps Firebase Remote Config behind a holder built on first use by ConfigHolderFactory.
 * fetchConfig sets a one-hour minimum fetch interval, then fetches and activates, and reports
 * completion to the caller's Runnable. getString and getBoolean read from the holder's instance.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigManager {

    private val configHolder = lazy(ConfigHolderFactory)

    /**
     * The callback is stored in the shared holder, so a second call before completion replaces the
     * first caller's callback. Whichever of the success or failure listeners fires runs the stored
     * callback once and then clears it.
     */
    fun fetchConfig(callback: Runnable) {
        val holder = getConfigHolder()
        holder.callback = callback
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetch at most once an hour
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                holder.callback?.run()
                holder.callback = null
            }
            .addOnFailureListener {
                holder.callback?.run()
                holder.callback = null
            }
            .addOnCompleteListener {
                holder.callback = null
            }
    }

    fun getString(key: String) : String {
        return getConfigHolder().remoteConfig.getString(key)
    }

    fun getBoolean(key : String) : Boolean? {
        return getConfigHolder().remoteConfig.getBoolean(key)
    }

    fun getConfigHolder() : RemoteConfigHolder {
        return configHolder.value
    }
}
