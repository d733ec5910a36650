/*
 * Pairs a lazily obtained default Remote Config instance with a pending callback.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigHolder {

    val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    var callback: Runnable? = null
}
