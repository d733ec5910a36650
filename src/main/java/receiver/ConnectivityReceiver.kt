package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.g_2

/**
 * Registered by MainActivity for connectivity changes; each change runs g_2 kind 10 (splash ads
 * set up once).
 */
class ConnectivityReceiver(@JvmField val context: Context) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        g_2(this, 10).run()
    }
}
