package app.ui.actions

import app.ui.helpers.logEvent
import app.ui.helpers.showInterstitialAd
import button.craft.ideas.ui.fragment.WallpaperFragment

class WallpaperBackAction(
    val label: WallpaperFragment
) : () -> Unit {
    /**
     * Logs the click first, then hands WallpaperCloseAction to the "full_back" interstitial as its
     * dismissal callback.
     */
    override fun invoke() {
        label.logEvent("click_back_in_wallpaper_item", null)
        label.showInterstitialAd(
            "full_back",
            WallpaperCloseAction(label, 1)
        )
    }
}
