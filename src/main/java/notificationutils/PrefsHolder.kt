/*
 * Gives lazy access to the private notification_pref file, which is opened on first use of
 * preferences.
 */
package notificationutils

import android.content.Context
import android.content.SharedPreferences

/**
 * Where the splash stores the daily notification config ("KEY_NOTIFICATION_CONFIG") for DailyWorker.
 */
class PrefsHolder(private val context: Context) {
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("notification_pref", Context.MODE_PRIVATE)
    }
}
