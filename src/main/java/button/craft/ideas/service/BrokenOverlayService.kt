/*
 * Runs in the foreground while a broken screen waits over other apps. Each start removes any
 * earlier overlay and reads the screen and the mode from the intent. It then adds a full-screen
 * translucent window whose image stays empty until showScreen loads a saved file or a remote
 * picture into it. The overlay, its image view and the shake detector are the service's shared
 * state, and removeOverlay releases all three on every restart and in onDestroy.
 */
package button.craft.ideas.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import app.device.ShakeDetector
import app.ui.helpers.loadRemoteImage
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.data.model.BrokenMode
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.ui.widget.FullScreenOverlay
import com.bumptech.glide.Glide
import java.io.File

/**
 * Shows the chosen broken screen over other apps: on the first touch in TOUCH mode, on a shake in
 * SHAKE mode. Its notification (101) opens the app's remove flow ("extra_remove_effect"), where
 * turning it off stops the service and removes the overlay.
 */
class BrokenOverlayService : Service() {
    var brokenMode: BrokenMode = BrokenMode.TOUCH
    var quasaTor: QuasaTor? = null
    lateinit var sensorHelper: ShakeDetector
    private var overlay: FullScreenOverlay? = null
    private var imageView: ImageView? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NOTIFICATION_ID, createNotification())
        // Without this, a repeated start would add a second window and leave the first one, with
        // its shake listener, behind.
        removeOverlay()
        // Null when the extra is absent; showScreen then builds its file name and URL from empty
        // strings.
        quasaTor = intent?.getParcelableExtra("screen_res")
        brokenMode = intent?.getParcelableExtra("extra_broken_mode") ?: BrokenMode.TOUCH
        addOverlay()
        if (brokenMode == BrokenMode.SHAKE) {
            sensorHelper = ShakeDetector(this, ShakeQuasaTorFunction(this))
        }
        // START_NOT_STICKY means the system does not recreate the service after killing its
        // process, so the overlay does not come back by itself.
        return START_NOT_STICKY
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addOverlay() {
        val view = FullScreenOverlay(this, null)
        val image = ImageView(this)
        // FIT_XY stretches the picture to the view's bounds, ignoring its aspect ratio, so it
        // covers the whole window.
        image.scaleType = ImageView.ScaleType.FIT_XY
        view.addView(image)
        // Until the screen shows, a SHAKE overlay lets touches through; a TOUCH overlay waits for one.
        var windowFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        if (brokenMode == BrokenMode.SHAKE) {
            windowFlags = windowFlags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        } else {
            // A null drawable marks that nothing is shown yet. Right after the first press,
            // letTouchesThrough makes the window untouchable, so no second press arrives.
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && image.drawable == null) {
                    playBrokenSound()
                    showScreen()
                    letTouchesThrough()
                }
                // Returning false leaves the event unconsumed, so the overlay view's own
                // onTouchEvent still receives it.
                false
            }
        }
        // From API 26, windows over other apps need TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= 26) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            type,
            windowFlags,
            PixelFormat.TRANSLUCENT
        )
        (getSystemService(WINDOW_SERVICE) as WindowManager).addView(view, params)
        // Set only after addView succeeds, so removeOverlay and letTouchesThrough act only on a
        // window that was really added.
        overlay = view
        imageView = image
    }

    /**
     * The saved copy of the screen first, else its image from the asset host.
     */
    private fun showScreen() {
        // Example: a screen named crack1 is looked for as crack1.png in the Photos folder under
        // the app's external QuasaTor directory.
        val file = File(File(applicationContext.getExternalFilesDir("QuasaTor"), "Photos"), "${quasaTor?.name.orEmpty()}.png")
        if (file.exists()) {
            updateOverlay(file.absolutePath, true)
        } else {
            updateOverlay(quasaTor?.screenUrl.orEmpty(), false)
        }
    }

    /** Once the screen shows, touches go on to what lies below, as in SHAKE mode. */
    private fun letTouchesThrough() {
        val view = overlay ?: return
        val params = view.layoutParams as WindowManager.LayoutParams
        // OR-ing keeps the existing flags; updateViewLayout applies the change to the live window.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        (getSystemService(WINDOW_SERVICE) as WindowManager).updateViewLayout(view, params)
    }

    fun updateOverlay(path: String, isLocalFile: Boolean) {
        val image = imageView ?: return
        if (isLocalFile) {
            Glide.with(image).load(File(path)).into(image)
        } else {
            image.loadRemoteImage(path)
        }
    }

    fun playBrokenSound() {
        // Plays the device's default notification sound; getRingtone can return null, and ?. then
        // plays nothing.
        RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }

    private fun createNotification(): android.app.Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val removeIntent = Intent(this, MainActivity::class.java).putExtra("extra_remove_effect", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras; FLAG_IMMUTABLE is required when targeting API 31 and up.
        val pendingIntent = PendingIntent.getActivity(this, 0, removeIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.text_remove_broken_message))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
    }

    private fun removeOverlay() {
        // sensorHelper exists only after a SHAKE start; without the isInitialized check, reading
        // it in TOUCH mode would throw.
        if (::sensorHelper.isInitialized) {
            sensorHelper.sensorManager?.unregisterListener(sensorHelper.sensorListener)
        }
        // Clearing both fields afterwards turns later calls to this method, letTouchesThrough and
        // updateOverlay into no-ops.
        overlay?.let { (getSystemService(WINDOW_SERVICE) as WindowManager).removeView(it) }
        overlay = null
        imageView = null
    }

    override fun onDestroy() {
        removeOverlay()
        super.onDestroy()
    }

    companion object {
        // The id MainActivity cancels when the remove flow starts.
        private const val NOTIFICATION_ID = 101
        private const val CHANNEL_ID = "broken_overlay"
    }
}
