/*
 * Receives the bitmap Glide loaded and sets it as wallpaper. Above API 24, it checks wallpaper
 * support, scales the bitmap to the screen's pixel size, shows a non-cancelable progress dialog
 * and runs a WallpaperSetTask on a new thread, which later closes that dialog. At API 24 and
 * below, it opens a chooser for ACTION_ATTACH_DATA on the image URL, so another app can set the
 * image.
 */
package app.device

import android.app.Activity
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.Toast
import androidx.core.net.toUri
import button.craft.ideas.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.concurrent.thread

class WallpaperTarget(
    private val activity: Activity,
    private val manager: WallpaperManager,
    private val mode: Int,
    private val callback: (() -> Unit)?,
    private val url: String
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (Build.VERSION.SDK_INT > 24) {
            try {
                if (!manager.isWallpaperSupported) {
                    Toast.makeText(
                        activity, activity.getString(R.string.des_unsupported_wallpaper), Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Scaling ignores aspect ratio, so a 1000×1000 image on a 1080×2340 screen is
                    // stretched to 1080×2340.
                    val bitm = Bitmap.createScaledBitmap(
                        resource,
                        activity.resources.displayMetrics.widthPixels,
                        activity.resources.displayMetrics.heightPixels,
                        true
                    )

                    val dialog = ProgressDialog(activity).apply {
                        setTitle(activity.getString(R.string.des_set_wallpaper))
                        show()
                        setCancelable(false)
                    }

                    // The dialog is handed to the task so it can be dismissed from the main thread
                    // when the work ends.
                    thread(block = WallpaperSetTask(mode, manager, bitm, activity, dialog))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            try {
                val intent: Intent = Intent().apply {
                    setAction(Intent.ACTION_ATTACH_DATA)
                    addCategory(Intent.CATEGORY_DEFAULT)
                    setDataAndType(url.toUri(), "image/*")
                    putExtra("mimeType", "image/*")
                }

                activity.startActivity(Intent.createChooser(intent, "Set As:"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * No field keeps the loaded bitmap, so there is nothing to release when Glide clears the load.
     */
    override fun onLoadCleared(errorDrawable: Drawable?) {
    }
}
