/*
 * isGranted asks Settings.canDrawOverlays using the fragment's context. request opens the per-app
 * overlay settings page and then runs TaskDispatcher. Both need the fragment attached, since
 * requireContext and requireActivity throw otherwise.
 */
package permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import app.dispatch.TaskDispatcher

/** The "draw over other apps" permission the broken-screen overlay needs. */
object OverlayPermission {
    fun isGranted(fragment: Fragment): Boolean = Settings.canDrawOverlays(fragment.requireContext())

    /**
     * Opens the system screen where the user grants it to this app (listed there as label), with
     * the permission guide over it (TaskDispatcher kind 4).
     */
    fun request(fragment: Fragment, label: String) {
        val activity = fragment.requireActivity()
        try {
            fragment.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // If the settings screen cannot be opened, the guide is not shown either.
            return
        }
        TaskDispatcher(fragment, activity, 4).run()
    }
}
