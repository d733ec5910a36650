/*
 * Makes sure the channel exists on Android 8 and later, wraps intent in a PendingIntent keyed by
 * id, builds an auto-cancelling notification and posts it under the same id.
 */
package notificationutils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import button.craft.ideas.R

/**
 * Posts a notification that opens intent when tapped, on the app's one channel.
 */
object NotificationHelper {
    private const val CHANNEL_ID = "daily_notification"

    fun show(
        context: Context,
        title: String?,
        message: String?,
        smallIconId: Int,
        largeIcon: Bitmap?,
        id: Int,
        intent: Intent,
        showThumbnail: Boolean,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the existing one and only updates its
            // name, so this can run on every post.
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        // id is also the request code. With the same id and an equal intent, FLAG_UPDATE_CURRENT
        // replaces the earlier extras, while different ids keep separate PendingIntents.
        // FLAG_IMMUTABLE is required when targeting Android 12 and up.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIconId)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // The thumbnail shows as the large icon, and expanded as a big picture when asked for.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
            if (showThumbnail) {
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon))
            }
        }
        // Posting with an id that is already showing replaces that notification rather than adding
        // a second one.
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }
}
