/*
 * Shows one local notification per run and then enqueues the next run, so one-time WorkManager
 * jobs form a daily chain. doWork parses the JSON config saved in preferences and finds the entry
 * whose id came in the input data. It then logs analytics events, loads an optional thumbnail,
 * builds a launch intent and passes them all to NotificationHelper. scheduleWork, called last,
 * picks the next entry by time of day and enqueues a new worker with that entry's id and the same
 * small icon id. Any run that returns before that call ends the chain.
 */
package com.veltelix.notification

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import button.craft.ideas.data.model.Feature
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.delay
import notificationutils.NotificationHelper
import notificationutils.PrefsHolder
import java.util.Calendar
import java.util.concurrent.TimeUnit

class DailyWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    val prefsHolder = PrefsHolder(applicationContext)

    override suspend fun doWork(): Result {
        // A missing, blank or unparseable config ends the run as success without showing anything
        // or scheduling the next run.
        val config = prefsHolder.preferences.getString("KEY_NOTIFICATION_CONFIG", null)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                try {
                    Gson().fromJson(it, NotificationConfig::class.java)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            } ?: return Result.success()

        // Only the hour of day is kept, and it is sent as a string both in analytics and in the
        // launch intent.
        val currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        val notificationId = inputData.getString("noti_id")
        val smallIconId = inputData.getInt("small_icon_id", -1)
        // A missing or unknown id also ends the chain, because scheduleWork below is never
        // reached.
        val notification = config.notifications.firstOrNull {
            it.id == notificationId
        } ?: return Result.success()


        AnalyticsTracker.logEvent(
            applicationContext, "on_notification_showed", mapOf("notification_time" to "$currentTime")
        )

        AnalyticsTracker.logEvent(
            applicationContext, "noti_send", mapOf("id" to "${notification.id}")
        )

        val thumbUrl = notification.extra?.get("thumb_url")
        // The blocking get holds this worker until the download finishes, and any load error
        // leaves the notification without a large icon.
        val largeIcon = if (!thumbUrl.isNullOrBlank()) {
            try {
                Glide.with(applicationContext).asDrawable().load(thumbUrl).submit().get()
                    .toBitmap()
            } catch (ex: Exception) {
                ex.printStackTrace()
                null
            }
        } else null

        // Opens the app's own launcher activity carrying every extra of the entry plus the time,
        // id and tracking flag; without a launch intent the run fails and nothing further is
        // scheduled.
        val intent = applicationContext.packageManager.getLaunchIntentForPackage(
            applicationContext.packageName
        )?.apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            notification.extra?.forEach {
                putExtra(it.key, it.value)
                // The splash reads the feature to open as a Feature, so the name travels as one.
                Feature.values().firstOrNull { f -> it.key == "feature_in_app" && f.name == it.value }
                    ?.let { f -> putExtra(it.key, f as Parcelable) }
            }
            putExtra("notification_time", "$currentTime")
            putExtra("id", notification.id)
            putExtra("tracking", config.enableTracking)
        } ?: return Result.failure()

        //show notification
        NotificationHelper.show(
            applicationContext,
            notification.title,
            notification.message,
            smallIconId,
            largeIcon,
            notification.id.toInt(),
            intent,
            notification.showThumbnail
        )
        delay(2000)
        scheduleWork(applicationContext, config, smallIconId)
        return Result.success()
    }


    companion object {
        /**
         * Orders by hour, then by minute (a null minute counts as 0).
         */
        class HourComparator : Comparator<Notification> {
            override fun compare(o1: Notification, o2: Notification): Int {
                return compareValuesBy(o1, o2, { it.hourOfDay }, { it.minOfHour ?: 0 })
            }
        }

        /**
         * Picks the first entry strictly later than the current hour and minute today, else the
         * earliest entry for tomorrow, and an empty list schedules nothing. Example: with entries
         * 09:00, 14:15 and 20:00, at 14:30 it picks 20:00 with a delay of 5.5 hours. At 21:00 none
         * is later, so 09:00 is chosen, falls before now, gets 24 hours added and gives a delay of
         * 12 hours.
         */
        fun scheduleWork(
            context: Context, notificationConfig: NotificationConfig, smallIconId: Int
        ) {
            val now = Calendar.getInstance()
            val time = Calendar.getInstance()
            val notifications = notificationConfig.notifications.sortedWith(HourComparator())
            val currentHourOfDay = now.get(Calendar.HOUR_OF_DAY)
            val currentMinOfHour = now.get(Calendar.MINUTE)
            val nextNotification =
                notifications.firstOrNull {
                    // An entry at the current hour and minute does not count as later, so a run
                    // that fires on its own minute moves on to the next entry.
                    return@firstOrNull (it.hourOfDay == currentHourOfDay
                            && (it.minOfHour ?: 0) > currentMinOfHour) || it.hourOfDay > currentHourOfDay
                } ?: notifications.firstOrNull() ?: return
            time.set(Calendar.HOUR_OF_DAY, nextNotification.hourOfDay)
            time.set(Calendar.MINUTE, nextNotification.minOfHour ?: 0)
            time[Calendar.SECOND] = 0
            if (time.before(now)) {
                time.add(Calendar.HOUR_OF_DAY, 24)
            }
            val initialDelay = time.timeInMillis - now.timeInMillis
            Log.d("TAG::", "scheduleWork: ${((initialDelay / 1000) / 60)} minute")
            val oneTimeRequestBuilder = OneTimeWorkRequestBuilder<DailyWorker>()
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setInputData(
                    workDataOf(
                        "noti_id" to nextNotification.id, "small_icon_id" to smallIconId
                    )
                ).addTag("TAG_OUTPUT").build()
            WorkManager.getInstance(context).enqueue(oneTimeRequestBuilder)
        }
    }
}
