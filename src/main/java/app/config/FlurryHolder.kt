package app.config

/** The adapters' name for the Flurry config holder. */
typealias FlurryHolder = FlurryConfigHolder
