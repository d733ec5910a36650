package permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** The "draw over other apps" permission the broken-screen overlay needs. */
object OverlayPermission {
    fun isGranted(fragment: Fragment): Boolean = Settings.canDrawOverlays(fragment.requireContext())

    /** Opens the system screen where the user grants it to this app (named label there). */
    fun request(fragment: Fragment, label: String) {
        val context = fragment.requireContext()
        try {
            fragment.startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context.packageName}"))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
