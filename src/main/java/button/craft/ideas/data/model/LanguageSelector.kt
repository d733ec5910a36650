package button.craft.ideas.data.model

import androidx.annotation.Keep
import localization.Language

/**
 * Pairs a Language with a check flag that callers toggle in place.
 */
@Keep
data class LanguageSelector(
    val language: Language,
    var isCheck: Boolean = false
)
