package button.craft.ideas.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Wraps the wallpaper list found under the "wallpapers" key of "broken_wallpapers_config".
 */
@Keep
data class WallpaperResponse(
    @SerializedName("wallpapers") val wallpapers: List<Wallpaper>,
)
