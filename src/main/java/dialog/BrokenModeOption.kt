/*
 * Because it implements Runnable, AppDialog's OK button calls run() after its own listener.
 */
package dialog

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import button.craft.ideas.service.BrokenOverlayService

/**
 * The option view of the remove-broken window; the window's title says what OK does: run() removes
 * the broken screen by stopping the overlay service.
 */
class BrokenModeOption(context: Context) : LinearLayout(context), Runnable {
    init {
        orientation = VERTICAL
    }

    override fun run() {
        // Calling stopService for a service that is not running does nothing and returns false.
        context.stopService(Intent(context, BrokenOverlayService::class.java))
    }
}
