package button.craft.ideas.data.model

import androidx.annotation.Keep

/**
 * Pairs a QuasaTor with a selection flag that callers flip in place.
 */
@Keep
data class BrokenSelector(
    val brokenItem: QuasaTor,
    var isSelected: Boolean = false
)
