package button.craft.ideas.data.model.homeitem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One entry of "config_key_index_feature_home": a grid position and a feature's remote name.
 */
@Keep
data class HomeFeatureRemote(
    @SerializedName("index") val index: Int,
    @SerializedName("name") val name: String,
)
