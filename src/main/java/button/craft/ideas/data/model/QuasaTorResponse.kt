package button.craft.ideas.data.model

import androidx.annotation.Keep
import qb.c_2

/**
 * Wraps the screen list found under the "screens" key.
 */
@Keep
data class QuasaTorResponse(
    @c_2("screens") val screens: List<QuasaTor>,
)
