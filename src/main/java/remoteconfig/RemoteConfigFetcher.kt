/*
 * Holds the Firebase Remote Config singleton: fetch makes the task the completion listener of
 * fetchAndActivate, and getString reads the activated value afterwards.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Fetches and activates remote config, then hands the result to the task.
 */
class RemoteConfigFetcher {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    fun fetch(task: config.ConfigLoadTask) {
        remoteConfig.fetchAndActivate().addOnCompleteListener(task)
    }

    fun getString(key: String): String = remoteConfig.getString(key)
}
