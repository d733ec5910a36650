package button.craft.ideas.ui.fragment

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.quasator.BrokenModePreferences
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.data.model.BrokenMode
import button.craft.ideas.data.model.Feature
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.service.BrokenOverlayService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import ui.adapter.BrokenSelectorAdapter
import java.io.File

/** Issue 10: the broken-screen prank, from the touch/shake choice to the overlay service. */
@RunWith(RobolectricTestRunner::class)
class BrokenScreenJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun returningUser() {
        app.getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "en").putBoolean("pref_show_language", true)
            .putBoolean("pref_on_boarding", true).commit()
    }

    private val shipped = System.getProperty("remoteconfig.file")!!

    @After
    fun tearDown() {
        stopKoin()
        System.setProperty("remoteconfig.file", shipped)
        FirebaseRemoteConfig.getInstance().reset()
    }

    /** The shipped remote config with [key] set to [value], served from the next launch on. */
    private fun remoteConfig(key: String, value: Any) {
        val file = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        file.writeText(JSONObject(File(shipped).readText()).put(key, value).toString())
        System.setProperty("remoteconfig.file", file.path)
        FirebaseRemoteConfig.getInstance().reset()
    }

    private fun open(destination: Int, args: Bundle? = null): MainActivity {
        val activity = AppHost.launch()
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(destination, args)
        AppHost.idle(3)
        return activity
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    private fun startedService() = shadowOf(app).nextStartedService

    /** Lets the lists' diffs, which run off the main thread, reach the screen. */
    private fun settle() = repeat(10) { Thread.sleep(50); AppHost.idle(1) }

    @Test
    fun shakeChoiceIsStoredAndTheDetailsScreenOpens() {
        val activity = open(R.id.brokenOptionFragment)
        activity.findViewById<View>(R.id.llShake)!!.performClick()
        AppHost.idle(2)
        assertEquals(R.id.brokenDetailsFragment, destination(activity))
        assertEquals(BrokenMode.SHAKE, BrokenModePreferences(app).getBrokenMode())
    }

    @Test
    fun tappingAScreenShowsTheGuidelineThenThePlayScreen() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open(R.id.brokenDetailsFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rvBrokenItems)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.idle(1)
        val details = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val dialog = details.childFragmentManager.findFragmentByTag("GuidelineBrokenDialog") as androidx.fragment.app.DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.btnGotIt)!!.performClick()
        AppHost.idle(3)
        assertEquals(R.id.playBrokenFragment, destination(activity))
    }

    @Test
    fun startPrankWithoutPermissionOpensTheOverlaySetting() {
        ShadowSettings.setCanDrawOverlays(false)
        val screen = QuasaTor(1, "Cracked Screen", "screens/cracked.png", "screens/cracked.png")
        val activity = open(R.id.playBrokenFragment, Bundle().apply { putParcelable("brokenItem", screen) })
        activity.findViewById<View>(R.id.btnStartPrank)!!.performClick()
        AppHost.idle(1)
        val dialog = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first { it is androidx.fragment.app.DialogFragment } as androidx.fragment.app.DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tvOk)!!.performClick()
        AppHost.idle(1)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun startPrankWithPermissionStartsTheOverlayInTheChosenMode() {
        ShadowSettings.setCanDrawOverlays(true)
        val screen = QuasaTor(1, "Cracked Screen", "screens/cracked.png", "screens/cracked.png")
        val activity = open(R.id.playBrokenFragment, Bundle().apply { putParcelable("brokenItem", screen) })
        activity.findViewById<View>(R.id.llShake)!!.performClick()
        activity.findViewById<View>(R.id.btnStartPrank)!!.performClick()
        AppHost.idle(1)
        val service = startedService()
        assertEquals(BrokenOverlayService::class.java.name, service.component?.className)
        assertEquals(BrokenMode.SHAKE, service.getParcelableExtra<BrokenMode>("extra_broken_mode"))
    }

    @Test
    fun pagerSelectorAndSwipeKeepInStepAndApplyStartsTheOverlayAfterTheGuideline() {
        remoteConfig("config_enable_horizontal_screen", true)
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open(R.id.brokenOptionFragment)
        activity.findViewById<View>(R.id.llTouch)!!.performClick()
        settle()
        assertEquals(R.id.brokenDetailV2Fragment, destination(activity))
        val pager = activity.findViewById<ViewPager2>(R.id.vpBroken)!!
        val selector = activity.findViewById<RecyclerView>(R.id.rvBroken)!!
        val title = activity.findViewById<TextView>(R.id.tvToolbar)!!
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        settle()
        assertEquals("Shattered Screen", title.text.toString())
        assertEquals(listOf(false, true), (selector.adapter as BrokenSelectorAdapter).currentList.map { it.isSelected })
        selector.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(0, pager.currentItem)
        assertEquals("Cracked Screen", title.text.toString())
        activity.findViewById<View>(R.id.btnApply)!!.performClick()
        AppHost.idle(1)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGotIt)!!.performClick()
        AppHost.idle(1)
        val service = startedService()
        assertEquals(BrokenOverlayService::class.java.name, service.component?.className)
        assertEquals("Cracked Screen", service.getParcelableExtra<QuasaTor>("screen_res")?.name)
    }

    @Test
    fun removeSwitchShowsWhileTheOverlayRunsAndItsOkStopsTheOverlay() {
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, BrokenOverlayService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        val activity = AppHost.launch(Intent(Intent.ACTION_MAIN).putExtra("feature_in_app", Feature.BROKEN_SCREEN as android.os.Parcelable))
        assertEquals(R.id.brokenDetailsFragment, destination(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llRemoveBroken)!!.visibility)
        activity.findViewById<View>(R.id.switchRemoveBroken)!!.performClick()
        AppHost.idle(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idle(1)
        assertEquals(BrokenOverlayService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
