package remoteconfig

/** The screens' name for the remote config access that RemoteConfigManager gives. */
typealias RemoteConfigHelper = app.config.RemoteConfigManager
