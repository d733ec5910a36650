/*
 * Lists the home-grid tiles, each pairing a numeric id with an image, a title string and the name
 * a remote config uses for it.
 */
package button.craft.ideas.data.model.homeitem

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import button.craft.ideas.R

/**
 * A tile of the home grid. displayNameRemote is the name that "config_key_index_feature_home"
 * gives the feature.
 */
@Keep
enum class HomeFeature(
    val id: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val displayName: Int,
    val displayNameRemote: String,
) {
    /**
     * Ids run 0 to 3 in declaration order, so each id equals its ordinal.
     */
    FUNNY_SOUNDS(0, R.drawable.image_on_boarding_3, R.string.title_funny_sounds, "funny_sounds"),
    WALLPAPER(1, R.drawable.bg_place_holder, R.string.title_wallpaper, "wallpaper"),
    ELECTRIC(2, R.drawable.image_on_boarding_2, R.string.title_electric, "electric"),
    LIE(3, R.drawable.image_default_detector, R.string.title_lie_detector, "lie_detector");

    companion object
}
