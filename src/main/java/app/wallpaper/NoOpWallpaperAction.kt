/*
 * Shared Wallpaper callback that ignores its argument and does nothing.
 */
package app.wallpaper

import button.craft.ideas.data.model.Wallpaper

internal object NoOpWallpaperAction : (Wallpaper) -> Unit {
    override fun invoke(wallpaper: Wallpaper) = Unit
}
