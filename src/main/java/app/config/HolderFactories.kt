package app.config

/** The view's names for the two holder factories. */
object HolderFactories {
    val settingsFactory = FlurryHolderFactory
    val remoteConfigFactory = ConfigHolderFactory
}
