/*
 * adOptions() always returns the same AdOptions, so isPreloading set through instance is seen by
 * every reader.
 */
package ads

/** Ad-loading options shared by the screens; the start screen marks its preload with isPreloading. */
class AdSettings {
    private val options = AdOptions()

    fun adOptions(): AdOptions = options

    class AdOptions {
        var isPreloading = false
    }

    companion object {
        @JvmStatic
        val instance: AdSettings? = AdSettings()
    }
}
