/*
 * Top-level Gson body holding the category list under the "categories" JSON key.
 */
package button.craft.ideas.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SoundResponse(
    @field:SerializedName("categories") val categories: List<Category>
)
