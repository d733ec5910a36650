/*
 * instance is private, so invoke is the only way in; the first call builds the holder and later
 * calls reuse it.
 */
package app.config

/**
 * Hands out the one FlurryHolder the app shares, for `lazy(FlurryHolderFactory)`.
 */
object FlurryHolderFactory : () -> FlurryHolder {
    private val instance: FlurryHolder by lazy { FlurryHolder() }

    override fun invoke(): FlurryHolder = instance
}
