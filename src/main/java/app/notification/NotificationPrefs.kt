/*
 * Creates a PrefsHolder at construction but reads its preferences only on the first prefs.value,
 * once, under lazy's default locking.
 */
package app.notification

import android.content.Context
import android.content.SharedPreferences
import notificationutils.PrefsHolder

/** The notification preferences (PrefsHolder's file) where the splash task stores KEY_NOTIFICATION_CONFIG for DailyWorker. */
class NotificationPrefs(context: Context) {
    private val holder = PrefsHolder(context)

    @JvmField
    val prefs: Lazy<SharedPreferences> = lazy { holder.preferences }
}
