/*
 * Tests the daily notification that the remote config sets up. Each test rewrites the shipped
 * remote config into a temp file, launches MainActivity, then inspects the pending WorkManager
 * jobs tagged TAG_OUTPUT and the notifications Robolectric recorded. @Before marks a returning
 * English user, and @After points remoteconfig.file back at the shipped file that remoteConfig
 * redirected. runQueued starts the single pending job by id instead of waiting out its delay, then
 * polls until it finishes. The tests cover scheduling and the shown notification, the order of two
 * slots in the same hour, tapping, and the remove action on notification 101.
 */
package com.veltelix.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.Navigation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import notificationutils.PrefsHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Calendar
import kotlin.concurrent.thread

/** Issue 16: the daily notification from the remote config, tapping it, and the remove-effect actions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyNotificationJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is created, before any test changes the property; a missing
     * property fails on !!.
     */
    private val shipped = System.getProperty("remoteconfig.file")!!

    @Before
    fun returningUser() {
        app.getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "en").putBoolean("pref_show_language", true)
            .putBoolean("pref_on_boarding", true).commit()
    }

    @After
    fun shippedConfig() {
        System.setProperty("remoteconfig.file", shipped)
    }

    /** The shipped remote config as changed by [edit], served from the next launch on. */
    private fun remoteConfig(edit: (JsonObject) -> Unit) {
        // The edit works on a parsed copy, so the shipped file itself is never written.
        val json = JsonParser.parseString(File(shipped).readText()).asJsonObject
        edit(json)
        // deleteOnExit removes the temp file only when the JVM ends, not after each test.
        val file = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        file.writeText(json.toString())
        System.setProperty("remoteconfig.file", file.path)
        FirebaseRemoteConfig.getInstance().reset()
    }

    /**
     * Each notification of the shipped config gets a thumbnail on the asset host and opens the
     * broken screens; none has a message.
     */
    private fun withThumbnails() = remoteConfig {
        for (notification in it["broken_screen_notification"].asJsonObject["notifications"].asJsonArray) {
            notification.asJsonObject.remove("message")
            // The ?: branch creates and attaches an empty extra object when a slot has none, so
            // both properties always have a place to go.
            val extra = notification.asJsonObject["extra"]?.asJsonObject ?: JsonObject().also { e -> notification.asJsonObject.add("extra", e) }
            extra.addProperty("thumb_url", System.getProperty("asset.origin") + "/public/thumbs/broken_screen.png")
            extra.addProperty("feature_in_app", "BROKEN_SCREEN")
        }
    }

    /**
     * Only unfinished work counts, so a job that has already run drops out and single() sees just
     * the next one; get() blocks until WorkManager answers.
     */
    private fun queued() = WorkManager.getInstance(app).getWorkInfosByTag("TAG_OUTPUT").get().filter { !it.state.isFinished }

    /** Starts the queued daily work as WorkManager does once its delay is over, and waits for the run. */
    private fun runQueued(): WorkInfo {
        val work = queued().single()
        // startWork runs the job at once, skipping its initial delay.
        WorkManagerImpl.getInstance(app).startWork(work.id.toString())
        // Polls for up to 30 seconds, idling the main looper between 100 ms sleeps so that
        // main-thread callbacks can run. The state is read again after the loop, so a timeout
        // returns whatever state the job had reached.
        val until = System.currentTimeMillis() + 30_000
        while (!WorkManager.getInstance(app).getWorkInfoById(work.id).get().state.isFinished && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return WorkManager.getInstance(app).getWorkInfoById(work.id).get()
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun theRemoteConfigSchedulesTheWorkerThatShowsTheNotificationAndSchedulesTheNextDay() {
        withThumbnails()
        AppHost.launch()
        // The fetched config must already be saved under KEY_NOTIFICATION_CONFIG before any work
        // runs.
        assertNotNull(PrefsHolder(app).preferences.getString("KEY_NOTIFICATION_CONFIG", null))
        val first = queued().single()
        lateinit var spec: WorkSpec
        // The WorkSpec is read on a separate thread that is then joined, because Room refuses
        // database queries on the main thread.
        thread { spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(first.id.toString()) }.join()
        val due = Calendar.getInstance().apply { timeInMillis = spec.calculateNextRunTime() }
        // Maps each noti_id to the time it must be due: 1 at 9:00 and 2 at 20:30. Whichever slot
        // is queued first must fall at its own time.
        val slots = mapOf("1" to (9 to 0), "2" to (20 to 30))
        assertEquals(slots[spec.input.getString("noti_id")], due[Calendar.HOUR_OF_DAY] to due[Calendar.MINUTE])
        // The first run must come within the next 24 hours, 0 to 86,400,000 ms from now.
        assertTrue(spec.calculateNextRunTime() - System.currentTimeMillis() in 0..24 * 3600_000L)

        assertEquals(WorkInfo.State.SUCCEEDED, runQueued().state)
        val shown = notifications.getNotification(spec.input.getString("noti_id")!!.toInt())
        assertNotNull("the notification is shown", shown)
        assertNotNull("with the thumbnail", shown.getLargeIcon())
        assertEquals("and the app's icon", app.applicationInfo.icon, shown.smallIcon.resId)
        assertNotEquals("the next day's work is queued", first.id, queued().single().id)
    }

    @Test
    fun ofTwoSlotsInTheNextHourTheEarlierMinuteIsQueuedFirst() {
        // % 24 turns hour 24 into 0, so at 23:xx both slots fall just after midnight.
        val hour = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 1) % 24
        remoteConfig {
            val slots = it["broken_screen_notification"].asJsonObject["notifications"].asJsonArray
            // Slot 0 gets minute 45 and slot 1 gets minute 15 (45 − 30·i), so the second slot is
            // the earlier one within the hour.
            slots.forEachIndexed { i, slot -> slot.asJsonObject.addProperty("hour_of_day", hour); slot.asJsonObject.addProperty("min_of_hour", 45 - 30 * i) }
        }
        AppHost.launch()
        lateinit var spec: WorkSpec
        thread { spec = WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(queued().single().id.toString()) }.join()
        assertEquals("$hour:15 comes before $hour:45", "2", spec.input.getString("noti_id"))
    }

    @Test
    fun tappingTheNotificationOpensTheFeatureItNames() {
        withThumbnails()
        AppHost.launch()
        runQueued()
        val shown = notifications.allNotifications.single()
        // savedIntent is the Intent that the notification's PendingIntent was built from;
        // launching with it stands for the tap.
        val tapped = AppHost.launch(shadowOf(shown.contentIntent).savedIntent)
        assertEquals(R.id.brokenDetailsFragment, destination(tapped))
    }

    @Test
    fun theRemoveActionCancelsNotification101AndOpensTheRemoveScreen() {
        remoteConfig { it.addProperty("config_remove_broken_type", "remove_broken_screen") }
        // Notification 101 is posted first so that the launch has something to cancel.
        NotificationManagerCompat.from(app).notify(101, NotificationCompat.Builder(app, "broken_overlay")
            .setSmallIcon(android.R.drawable.ic_menu_close_clear_cancel).build())
        val activity = AppHost.launch(Intent(Intent.ACTION_MAIN).putExtra("extra_remove_effect", true))
        assertNull(notifications.getNotification(101))
        assertEquals(R.id.removeQuasaTor, destination(activity))
    }
}
