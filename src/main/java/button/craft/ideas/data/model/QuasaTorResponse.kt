/*
 * Gson wrapper that maps the JSON "screens" array to QuasaTor items.
 */
package button.craft.ideas.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuasaTorResponse(
    @SerializedName("screens") val screens: List<QuasaTor>,
)
