/*
 * Drives the whole app through AppHost. Each test launches MainActivity, then either jumps to a
 * destination through the nav controller or taps real views. It checks the outcome through
 * Robolectric shadows: started and stopped services, started activities, the latest dialog and the
 * views added to the window manager. Overlay permission is toggled with ShadowSettings.
 * Remote-config values are changed by copying the shipped content file with one key replaced. The
 * running-service list the app sees is set on the ActivityManager shadow.
 */
package button.craft.ideas.ui.fragment

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.WindowManager
import android.widget.ImageView
import ads2.AdsManager
import app.quasator.BrokenModePreferences
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.data.model.BrokenMode
import button.craft.ideas.data.model.Feature
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.service.BrokenOverlayService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray
import org.json.JSONObject
import button.craft.ideas.service.PermissionService
import button.craft.ideas.ui.widget.FullScreenOverlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import ui.adapter.BrokenSelectorAdapter
import java.io.File
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

/** Issue 10: the broken-screen prank, from the touch/shake choice to the overlay service. */
@RunWith(RobolectricTestRunner::class)
class BrokenScreenJobsTest {
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun returningUser() {
        // The values of a user who has chosen a language and finished onboarding, committed before
        // launch.
        app.getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "en").putBoolean("pref_show_language", true)
            .putBoolean("pref_on_boarding", true).commit()
    }

    /**
     * Read at construction, before any test swaps the file.
     */
    private val shipped = System.getProperty("remoteconfig.file")!!

    @After
    fun tearDown() {
        // Points later tests back at the shipped content after remoteConfig changed it.
        System.setProperty("remoteconfig.file", shipped)
    }

    /** The shipped remote config with [key] set to [value], served from the next launch on. */
    private fun remoteConfig(key: String, value: Any) {
        val file = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        // Only the one key is put, replacing its shipped value or adding it.
        file.writeText(JSONObject(File(shipped).readText()).put(key, value).toString())
        System.setProperty("remoteconfig.file", file.path)
        // Clearing the activated values makes the next launch fetch from the new file instead of
        // keeping the old values.
        FirebaseRemoteConfig.getInstance().reset()
    }

    private fun open(destination: Int, args: Bundle? = null): MainActivity {
        val activity = AppHost.launch()
        // Navigates straight to the destination, skipping the screens that lead there.
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination, args)
        AppHost.idle(3)
        return activity
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Used both as the play screen's argument and as the overlay service's screen extra.
     */
    private val cracked = QuasaTor(1, "Cracked Screen", "screens/cracked.png", "screens/cracked.png")

    /**
     * Each call takes the next intent off Robolectric's queue of started services, so it returns
     * null once none are left.
     */
    private fun startedService() = shadowOf(app).nextStartedService

    /** Lets the lists' diffs, which run off the main thread, reach the screen. */
    private fun settle() = repeat(10) { Thread.sleep(50); AppHost.idle(1) }

    @Test
    fun shakeChoiceIsStoredAndTheDetailsScreenOpens() {
        val activity = open(R.id.brokenOptionFragment)
        activity.findViewById<View>(R.id.llShake)!!.performClick()
        AppHost.idle(2)
        assertEquals(R.id.brokenDetailsFragment, destination(activity))
        // The mode is read back from preferences, so it was stored and not just passed along.
        assertEquals(BrokenMode.SHAKE, BrokenModePreferences(app).getBrokenMode())
    }

    @Test
    fun tappingAScreenShowsTheGuidelineThenThePlayScreen() {
        // Ids 1 to 5 and names Screen 1 to Screen 5, all with one preview image.
        val screens = (1..5).map { JSONObject().put("id", it).put("name", "Screen $it").put("preview_url", "screens/cracked.png") }
        remoteConfig("broken_screens_config", JSONObject().put("screens", JSONArray(screens)))
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open(R.id.brokenDetailsFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rvBrokenItems)!!
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        AppHost.idle(1)
        val item = list.findViewHolderForAdapterPosition(last)!!.itemView
        val shown = Rect().also { item.getGlobalVisibleRect(it) }
        // Compares the item's on-screen height with its full height, so a partly hidden last row
        // fails.
        assertEquals("the last screen is scrolled whole into view", item.height, shown.height())
        item.performClick()
        AppHost.idle(1)
        // The activity's primary fragment is the nav host, and its primary child is the screen now
        // shown; the dialog lives in that screen's child manager.
        val details = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val dialog = details.childFragmentManager.findFragmentByTag("GuidelineBrokenDialog") as androidx.fragment.app.DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btnGotIt)!!.performClick()
        AppHost.idle(3)
        assertEquals(R.id.playBrokenFragment, destination(activity))
        // The toolbar shows the tapped screen's name, so the fifth item's data reached the play
        // screen.
        assertEquals("Screen 5", activity.findViewById<TextView>(R.id.tvToolbar)!!.text.toString())
    }

    @Test
    fun startPrankWithPermissionStartsTheOverlayInTheChosenMode() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open(R.id.playBrokenFragment, Bundle().apply { putParcelable("brokenItem", cracked) })
        // Shake is picked on the play screen itself before starting.
        activity.findViewById<View>(R.id.llShake)!!.performClick()
        activity.findViewById<View>(R.id.btnStartPrank)!!.performClick()
        AppHost.idle(1)
        // With permission granted, starting goes straight to the service, which carries the mode
        // chosen on this screen.
        val service = startedService()
        assertEquals(BrokenOverlayService::class.java.name, service.component?.className)
        assertEquals(BrokenMode.SHAKE, service.getParcelableExtra<BrokenMode>("extra_broken_mode"))
    }

    @Test
    fun pagerSelectorAndSwipeKeepInStepAndApplyStartsTheOverlayAfterTheGuideline() {
        // This flag swaps the list screen for the pager version, which the touch option then
        // opens.
        remoteConfig("config_enable_horizontal_screen", true)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open(R.id.brokenOptionFragment)
        activity.findViewById<View>(R.id.llTouch)!!.performClick()
        // settle sleeps 50 ms of real time ten times, each followed by a simulated second, so
        // results from background threads reach the main thread.
        settle()
        assertEquals(R.id.brokenDetailV2Fragment, destination(activity))
        val pager = activity.findViewById<ViewPager2>(R.id.vpBroken)!!
        val selector = activity.findViewById<RecyclerView>(R.id.rvBroken)!!
        val title = activity.findViewById<TextView>(R.id.tvToolbar)!!
        pager.beginFakeDrag()
        // A negative drag of 80% of the width moves the content left, to the next page.
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        settle()
        assertEquals("Shattered Screen", title.text.toString())
        // The selector's selection follows the swipe: only the second item is selected.
        assertEquals(listOf(false, true), (selector.adapter as BrokenSelectorAdapter).currentList.map { it.isSelected })
        selector.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // Tapping the first selector item moves the pager back, so the two stay in step both ways.
        assertEquals(0, pager.currentItem)
        assertEquals("Cracked Screen", title.text.toString())
        activity.findViewById<View>(R.id.btnApply)!!.performClick()
        AppHost.idle(1)
        // Here the guideline is found as the latest dialog, not by fragment tag.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGotIt)!!.performClick()
        AppHost.idle(1)
        val service = startedService()
        assertEquals(BrokenOverlayService::class.java.name, service.component?.className)
        // The screen sent is the one selected last, not the one swiped to earlier.
        assertEquals("Cracked Screen", service.getParcelableExtra<QuasaTor>("screen_res")?.name)
    }

    @Test
    fun removeSwitchShowsWhileTheOverlayRunsAndItsOkStopsTheOverlay() {
        // The remote value picks the switch variant of the remove control.
        remoteConfig("config_remove_broken_type", "switch_button")
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, BrokenOverlayService::class.java) }
        // Reports the overlay service as running to anything that asks ActivityManager.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        // The cast selects putExtra's Parcelable overload, since an enum is also Serializable;
        // with this extra the launch lands on the screen list, as asserted next.
        val activity = AppHost.launch(Intent(Intent.ACTION_MAIN).putExtra("feature_in_app", Feature.BROKEN_SCREEN as android.os.Parcelable))
        assertEquals(R.id.brokenDetailsFragment, destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llRemoveBroken)!!.visibility)
        activity.findViewById<View>(R.id.switchRemoveBroken)!!.performClick()
        // The switch asks for confirmation in an AlertDialog, and its positive button stops the
        // service.
        AppHost.idle(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idle(1)
        assertEquals(BrokenOverlayService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun startPrankWithoutPermissionOpensTheOverlaySettingWhereGrantingItReturnsToThePlayScreen() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = open(R.id.playBrokenFragment, Bundle().apply { putParcelable("brokenItem", cracked) })
        activity.findViewById<View>(R.id.btnStartPrank)!!.performClick()
        AppHost.idle(1)
        // Three levels down: the nav host, then the play screen, then the dialog among that
        // screen's child fragments.
        val dialog = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tvOk)!!.performClick()
        AppHost.idle(1)
        // OK sends the user to the system overlay-permission setting.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
        // Skips other started services until PermissionService's; if none was started, the
        // sequence ends on null and first throws.
        val request = generateSequence { startedService() }.first { it.component?.className == PermissionService::class.java.name }
        // The user grants the permission in the setting while PermissionService is running.
        ShadowSettings.setCanDrawOverlays(true)
        // The service is started by hand with the intent the app sent, flags 0 and start id 1.
        Robolectric.buildService(PermissionService::class.java, request).create().startCommand(0, 1)
        AppHost.idle(1)
        // The activity the service started is launched as a fresh MainActivity.
        val relaunched = AppHost.launch(shadowOf(app).nextStartedActivity)
        assertEquals(R.id.playBrokenFragment, destination(relaunched))
        assertEquals("Cracked Screen", relaunched.findViewById<TextView>(R.id.tvToolbar)!!.text.toString())
        relaunched.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(3)
        // The relaunched stack has the start screen below the play screen.
        assertEquals(R.id.startFragment, destination(relaunched))
    }

    @Test
    fun theShakeOverlayShowsTheScreenOnAShake() {
        val sensors = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The shadow sensor manager starts with no sensors, so an accelerometer is added.
        shadowOf(sensors).addSensor(accelerometer)
        val intent = Intent(app, BrokenOverlayService::class.java).putExtra("screen_res", cracked)
            .putExtra("extra_broken_mode", BrokenMode.SHAKE as android.os.Parcelable)
        // The service is built and started directly, without going through any screen.
        val service = Robolectric.buildService(BrokenOverlayService::class.java, intent).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.applicationInfo.icon, notification.smallIcon.resId)
        val removeFlow = shadowOf(notification.contentIntent).savedIntent
        assertTrue(removeFlow.getBooleanExtra("extra_remove_effect", false))
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // single fails unless exactly one overlay view was added to the window manager.
        val image = (windows.views.filterIsInstance<FullScreenOverlay>().single().getChildAt(0) as ImageView)
        // Before a shake the overlay shows nothing.
        assertEquals(null, image.drawable)
        // A reading of 30 m/s² along x, about three times gravity, sent as one sharp shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build())
        AppHost.idle(1)
        assertNotNull(image.drawable)
    }

    @Test
    fun theTouchOverlayShowsTheScreenOnATouchThenLetsTouchesThrough() {
        val intent = Intent(app, BrokenOverlayService::class.java).putExtra("screen_res", cracked)
            .putExtra("extra_broken_mode", BrokenMode.TOUCH as android.os.Parcelable)
        Robolectric.buildService(BrokenOverlayService::class.java, intent).create().startCommand(0, 1)
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
            .filterIsInstance<FullScreenOverlay>().single()
        // One down event at (10, 10) is enough to show the screen.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertNotNull((overlay.getChildAt(0) as ImageView).drawable)
        // FLAG_NOT_TOUCHABLE then passes later touches to the windows below the overlay.
        assertTrue((overlay.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
    }

    @Test
    fun turnOffStopsTheOverlayAndBackThenGoesHome() {
        val activity = open(R.id.removeQuasaTor)
        val activityManager = shadowOf(app.getSystemService(ActivityManager::class.java))
        activityManager.setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, BrokenOverlayService::class.java) }))
        activity.findViewById<View>(R.id.btnTurnOff)!!.performClick()
        // Asserted with no idle in between, so the click stops the service synchronously.
        assertEquals(BrokenOverlayService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        // The service list is emptied so the app no longer sees the overlay running when the user
        // goes back.
        activityManager.setServices(emptyList())
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(2)
        assertEquals(R.id.categoryFragment, destination(activity))
    }

    @Test
    fun backFromThePlayScreenShowsTheBackInterstitialThenReturns() {
        val activity = open(R.id.playBrokenFragment, Bundle().apply { putParcelable("brokenItem", cracked) })
        val interstitials = AdsManager.instance!!.getInterstitialAds()
        val ad = interstitials.loadedAds["full_back"]
        assertNotNull(ad)
        interstitials.lastShownTime = 0 // the splash's ad was longer ago than the interval
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(2)
        assertEquals(R.id.startFragment, destination(activity))
        assertNotSame("full_back was shown and is loaded again", ad, interstitials.loadedAds["full_back"])
    }

    @Test
    fun backFromTheScreenListShowsTheOtherInterstitialThenHome() {
        val activity = open(R.id.brokenDetailsFragment)
        val interstitials = AdsManager.instance!!.getInterstitialAds()
        val ad = interstitials.loadedAds["full_other"]
        assertNotNull(ad)
        // The same setup as the play-screen test, but this screen uses full_other instead of
        // full_back.
        interstitials.lastShownTime = 0
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(2)
        // Back from the list goes to the category screen, not the start screen.
        assertEquals(R.id.categoryFragment, destination(activity))
        assertNotSame("full_other was shown and is loaded again", ad, interstitials.loadedAds["full_other"])
    }
}
