/*
 * Polls the overlay permission on the main thread while the user is in system settings. Each start
 * records the screen, resets the counter and reposts the single check runnable, so a second start
 * restarts polling rather than running two loops. A run either relaunches the app and stops,
 * reposts itself, or stops after MAX_CHECKS tries. onDestroy drops any pending run.
 */
package button.craft.ideas.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import button.craft.ideas.data.model.QuasaTor

/**
 * Started when the overlay setting opens: once the permission is granted, it brings the user back
 * to the launcher activity (MainActivity) with the screen that asked for it
 * ("extra_broken_item_permission"); "action_to_broken_details" has the splash hand it to the play
 * screen.
 */
class PermissionService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private var screen: QuasaTor? = null
    private var checks = 0

    private val check = object : Runnable {
        override fun run() {
            if (Settings.canDrawOverlays(this@PermissionService)) {
                // With no launch intent, the run returns without reposting or stopping, so polling
                // ends while the service keeps running.
                val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                screen?.let { intent.putExtra("extra_broken_item_permission", it).putExtra("action_to_broken_details", true) }
                startActivity(intent)
                stopSelf()
            } else if (++checks < MAX_CHECKS) {
                handler.postDelayed(this, CHECK_INTERVAL_MS)
            } else {
                stopSelf()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        screen = intent?.getParcelableExtra("extra_broken_item_permission")
        checks = 0
        handler.removeCallbacks(check)
        handler.postDelayed(check, CHECK_INTERVAL_MS)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(check)
        super.onDestroy()
    }

    companion object {
        private const val CHECK_INTERVAL_MS = 500L
        // Gives up after two minutes in the settings screen.
        private const val MAX_CHECKS = 240
    }
}
