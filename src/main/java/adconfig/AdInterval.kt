/*
 * The count is private, 30 unless given, and seconds() is the only way to read it.
 */
package adconfig

/**
 * The least time between two interstitials.
 */
class AdInterval(private val seconds: Int = 30) {
    fun seconds(): Int = seconds
}
