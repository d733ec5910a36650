/*
 * The holder is built on the first invoke or instance read, and every later call returns that same
 * object.
 */
package app.config

/**
 * Hands out the one RemoteConfigHolder the app shares, for `lazy(ConfigHolderFactory)`.
 */
object ConfigHolderFactory : () -> RemoteConfigHolder {
    val instance: RemoteConfigHolder by lazy { RemoteConfigHolder() }

    override fun invoke(): RemoteConfigHolder = instance
}
