package controller

import android.widget.ImageView
import button.craft.ideas.data.model.Wallpaper

/**
 * A screen that opens the full-screen viewer of a tapped wallpaper (after the tap's interstitial).
 */
interface WallpaperViewerHost {
    fun showWallpaper(wallpaper: Wallpaper, transitionView: ImageView)
}
