package app.device

import android.app.Activity
import android.app.WallpaperManager
import app.config.AssetOrigin
import app.quasator.AuthTokenStore
import button.craft.ideas.data.model.Wallpaper

object WallpaperSetter {
    fun setWallpaper(activity: Activity, wallpaper: Wallpaper, wallpaperMode: Int) {
        try {
            val width: Int = activity.resources.displayMetrics.widthPixels
            val height: Int = activity.resources.displayMetrics.heightPixels
            val manager: WallpaperManager = WallpaperManager.getInstance(activity)
            // Asks for a wallpaper sized to the current display.
            manager.suggestDesiredDimensions(width, height)
            // Token is read again on every call.
            val token = AuthTokenStore(activity).getAuthToken()

            val headersBuilder = l5.j.a_2()
            headersBuilder.a("Accept", "application/vnd.github.v3.raw")
            headersBuilder.a("Authorization", "token $token")
            val reqHeaders = headersBuilder.b()

            // A null url becomes an empty path segment after the base.
            val requestUrl = "${AssetOrigin.value}/sample-org/sample-assets/main/${wallpaper.url ?: ""}"
            val wallpRequ = l5.g_2(requestUrl, reqHeaders)

            val baseReq = com.bumptech.glide.b_2.c(activity).e(activity).h().B(wallpRequ)

            // Passes the request itself as the third argument.
            baseReq.y(
                WallpaperTarget(activity, manager, wallpaperMode, null, requestUrl),
                null,
                baseReq,
                a6.e_2.a
            )
        } catch (ex: Exception) {
            // Any failure is swallowed, so the caller gets no signal.
            ex.printStackTrace()
        }
    }
}
