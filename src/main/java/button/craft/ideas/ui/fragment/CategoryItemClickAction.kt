/*
 * Routes a tap on a home feature tile to its screen. Each of four features logs its own analytics
 * event and navigates to a fixed destination. Funny sounds is the exception: its destination
 * depends on a remote config flag. Any other feature does nothing.
 */
package button.craft.ideas.ui.fragment

import button.craft.ideas.R
import button.craft.ideas.data.model.homeitem.HomeFeature
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal
import app.config.RemoteConfigManager
import app.ui.helpers.logEvent
import app.ui.helpers.navigateToDestination

class CategoryItemClickAction(private val fragment: CategoryFragment) : (HomeFeatureLocal) -> Unit {
    override fun invoke(feature: HomeFeatureLocal) {
        when (feature.homeFeature) {
            HomeFeature.FUNNY_SOUNDS -> {
                fragment.logEvent("click_button_funny_sound_category", null)
                // A missing config value counts as false, so the funny sounds tap then goes
                // straight to the hair clipper screen.
                val isChooseCategory = RemoteConfigManager().getBoolean("config_choose_category") ?: false
                val destinationId = when {
                    isChooseCategory -> R.id.chooseCategoriesFragment
                    else -> R.id.hairClipperFragment
                }
                fragment.navigateToDestination(destinationId, null)
            }
            // Wallpaper and electric navigate before logging, while funny sounds and lie detector
            // log first.
            HomeFeature.WALLPAPER -> {
                fragment.navigateToDestination(R.id.wallpaperFragment, null)
                fragment.logEvent("click_button_wallpaper", null)
            }
            HomeFeature.ELECTRIC -> {
                fragment.navigateToDestination(R.id.electricsDetailFragment, null)
                fragment.logEvent("click_button_electric", null)
            }
            HomeFeature.LIE -> {
                fragment.logEvent("click_category_lie_detector", null)
                fragment.navigateToDestination(R.id.lieDetectorFragment, null)
            }
            else -> {}
        }
    }
}
