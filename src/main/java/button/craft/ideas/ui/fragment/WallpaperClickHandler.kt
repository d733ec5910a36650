/*
 * Handles a wallpaper tap by logging its URL, empty if null. It then requests the "full_other"
 * interstitial with an AdStepRunner holding the fragment, wallpaper, tapped image view and 3.
 */
package button.craft.ideas.ui.fragment

import android.widget.ImageView
import button.craft.ideas.data.model.Wallpaper
import app.callbacks.AdStepRunner
import app.ui.helpers.logEvent
import app.ui.helpers.showInterstitialAd

class WallpaperClickHandler(private val receiver: WallpaperFragment) : (Wallpaper, ImageView) -> Unit {
    override fun invoke(wallpaper: Wallpaper, view: ImageView) {
        receiver.logEvent("click_wallpaper_item", hashMapOf("params" to (wallpaper.url ?: "")))
        receiver.showInterstitialAd("full_other", AdStepRunner(receiver, wallpaper, view, 3))
    }
}
