package app.config

/** The FlurryConfigHolder factory under the name the splash task (TaskDispatcher kind 3) creates it by. */
object ConfigInitializer : () -> FlurryConfigHolder by FlurryHolderFactory
