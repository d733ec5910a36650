/*
 * Runs on a background thread and writes a bitmap to the home-screen wallpaper, the lock-screen
 * wallpaper or both, chosen by IntEnumUtil.ordinal(mode). If an IOException is thrown, it only
 * dismisses the progress dialog on the UI thread. On success, it posts a TaskDispatcher built from
 * the activity, the dialog and 5 to the main thread.
 */
package app.device

import android.app.Activity
import android.app.ProgressDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import androidx.core.os.ExecutorCompat
import app.dispatch.TaskDispatcher
import app.util.IntEnumUtil
import java.io.IOException
import java.util.concurrent.Executor

class WallpaperSetTask(
    private val mode: Int,
    private val manager: WallpaperManager,
    private val bitmap: Bitmap,
    private val activity: Activity,
    private val dialog: ProgressDialog
) : () -> Unit {
    override fun invoke() {
        try {
            // Ordinal 0 sets the system wallpaper and 1 sets the lock wallpaper; any other value
            // sets both, system first.
            when (IntEnumUtil.ordinal(mode)) {
                0 -> manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)

                1 -> manager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)

                else -> manager.apply {
                    setBitmap(this@WallpaperSetTask.bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                    setBitmap(this@WallpaperSetTask.bitmap, null, true, WallpaperManager.FLAG_LOCK)
                }
            }
        } catch (ex: IOException) {
            // The wallpaper was not set: the dialog closes without the "set" toast.
            ex.printStackTrace()
            activity.runOnUiThread {
                // The dialog is dismissed only while it is still showing and the activity is
                // neither finishing nor destroyed, since by now the activity may have gone away.
                if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) dialog.dismiss()
            }
            return
        }

        // Main-thread executor, falling back to a handler on older versions
        val executor: Executor = if (Build.VERSION.SDK_INT >= 28) {
            activity.mainExecutor
        } else {
            ExecutorCompat.create(Handler(activity.mainLooper))
        }
        executor.execute(TaskDispatcher(activity, dialog, 5))
    }

}
