/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.wallpaper

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
