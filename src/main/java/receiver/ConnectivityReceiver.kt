/*
 * Turns every connectivity broadcast into one run of CallbackRunnable, handing it this receiver
 * rather than the broadcast's context or intent.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.CallbackRunnable

/**
 * Registered by MainActivity for connectivity changes; each change runs CallbackRunnable kind 10
 * (splash ads set up once).
 */
class ConnectivityReceiver(@JvmField val context: Context) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        CallbackRunnable(this, 10).run()
    }
}
