/*
 * Callback that opens WallpaperOptionDialog for the wallpaper captured at construction. The
 * Wallpaper passed to invoke is not used. Nothing happens when the fragment has no activity. When
 * the dialog is dismissed, the fragment's image viewer is refreshed if it exists.
 */
package app.ui.actions

import android.os.Bundle
import app.dialog.WallpaperOptionDialog
import app.ui.helpers.logEvent
import button.craft.ideas.data.model.Wallpaper
import button.craft.ideas.ui.fragment.WallpaperFragment

class WallpaperSetAction(
    val label: WallpaperFragment,
    val wallpaper: Wallpaper
) : (Wallpaper) -> Unit {
    override fun invoke(param: Wallpaper) {
        val activity = label.activity
        if (activity != null) {
            label.logEvent("click_set_wallpaper", null)
            val dialog = WallpaperOptionDialog()
            dialog.onDismiss = {
                label.imageViewer?.let { it.layout.view.refresh() }
            }
            val bundle = Bundle()
            // The dialog reads the wallpaper back from the "arg_wallpaper" argument.
            bundle.putParcelable("arg_wallpaper", wallpaper)
            dialog.arguments = bundle
            dialog.show(activity.getSupportFragmentManager(), "WallpaperOptionDialog")
        }
    }
}
