package button.craft.ideas.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.quasator.BrokenModePreferences
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.data.model.BrokenMode
import button.craft.ideas.data.model.QuasaTor
import button.craft.ideas.service.BrokenOverlayService
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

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

    @After
    fun tearDown() {
        stopKoin()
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
}
