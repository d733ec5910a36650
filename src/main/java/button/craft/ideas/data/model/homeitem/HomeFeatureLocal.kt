package button.craft.ideas.data.model.homeitem

import androidx.annotation.Keep

/**
 * A home tile at its grid position.
 */
@Keep
data class HomeFeatureLocal(
    val index: Int,
    val homeFeature: HomeFeature,
)
