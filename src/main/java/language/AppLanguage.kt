/*
 * Each entry pairs a stored code with a drawable, and all five use bg_place_holder. @Keep stops
 * code shrinking from removing or renaming the constants.
 */
package language

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import button.craft.ideas.R

/**
 * The languages offered on the language screen, in list order. code is the stored locale code.
 */
@Keep
enum class AppLanguage(val code: String, @DrawableRes val iconRes: Int) {
    ENGLISH("en", R.drawable.bg_place_holder),
    SPANISH("es", R.drawable.bg_place_holder),
    FRENCH("fr", R.drawable.bg_place_holder),
    PORTUGUESE("pt", R.drawable.bg_place_holder),
    HINDI("hi", R.drawable.bg_place_holder),
}
