/*
 * Starts an asynchronous Glide load of a wallpaper image from the asset host, sending a
 * raw-content Accept header and a token Authorization header. The decoded bitmap goes to a
 * WallpaperTarget, which applies it in the given mode. Before that, it suggests the screen's pixel
 * size to the WallpaperManager.
 */
package app.device

import android.app.Activity
import android.app.WallpaperManager
import app.config.AssetOrigin
import app.quasator.AuthTokenStore
import button.craft.ideas.data.model.Wallpaper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

object WallpaperSetter {
    fun setWallpaper(activity: Activity, wallpaper: Wallpaper, wallpaperMode: Int) {
        try {
            val width: Int = activity.resources.displayMetrics.widthPixels
            val height: Int = activity.resources.displayMetrics.heightPixels
            val manager: WallpaperManager = WallpaperManager.getInstance(activity)
            manager.suggestDesiredDimensions(width, height)
            val token = AuthTokenStore(activity).authToken

            val headersBuilder = LazyHeaders.Builder()
            headersBuilder.addHeader("Accept", "application/vnd.github.v3.raw")
            headersBuilder.addHeader("Authorization", "token $token")

            // A null wallpaper.url gives the bare repository base path.
            val requestUrl = "${AssetOrigin.value}/sample-org/sample-assets/main/${wallpaper.url ?: ""}"
            // Only errors thrown while building or starting this request are caught below; the
            // loaded bitmap arrives later in WallpaperTarget, with no callback passed.
            Glide.with(activity).asBitmap().load(GlideUrl(requestUrl, headersBuilder.build())).into(
                WallpaperTarget(activity, manager, wallpaperMode, null, requestUrl)
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
