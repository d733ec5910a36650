package app.config

/**
 * Hands out the one FlurryConfigHolder the app shares, for `lazy(FlurryHolderFactory)`.
 */
object FlurryHolderFactory : () -> FlurryConfigHolder {
    private val instance: FlurryConfigHolder by lazy { FlurryConfigHolder() }

    override fun invoke(): FlurryConfigHolder = instance
}
