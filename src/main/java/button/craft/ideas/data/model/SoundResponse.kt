package button.craft.ideas.data.model

import androidx.annotation.Keep
import serialization.FieldName

/**
 * Wrapper whose "categories" key holds the full Category list.
 */
@Keep
data class SoundResponse(
    @field:FieldName("categories") val categories: List<Category>
)
