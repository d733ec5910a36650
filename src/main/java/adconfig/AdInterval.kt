package adconfig

/**
 * The least time between two interstitials.
 */
class AdInterval(private val value: Int = 30) {
    fun seconds(): Int = value
}
