/*
 * Pairs an AppLanguage with a check flag that can be changed in place.
 */
package button.craft.ideas.data.model

import androidx.annotation.Keep
import language.AppLanguage

@Keep
data class LanguageSelector(
    val language: AppLanguage,
    var isCheck: Boolean = false
)
