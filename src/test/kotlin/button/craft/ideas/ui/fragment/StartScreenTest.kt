package button.craft.ideas.ui.fragment

import android.content.Context
import android.os.Looper
import androidx.navigation.Navigation
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.provider.Settings
import org.robolectric.shadows.ShadowDialog
import ui.dialog.ExitDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start screen a returning user reaches after the splash. */
@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    private lateinit var activity: MainActivity

    @Before
    fun reachStartScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "en").putBoolean("pref_on_boarding", true).commit()
        activity = AppHost.launch()
        assertEquals(R.id.startFragment, screen())
    }

    @After
    fun stopKoin() {
        org.koin.core.context.stopKoin()
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }

    private fun screen() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun startOpensHomeAfterTheInterstitial() {
        activity.findViewById<android.view.View>(R.id.btnStart)!!.performClick()
        idle()
        assertEquals(R.id.categoryFragment, screen())
    }

    @Test
    fun backAsksForTheOverlayPermissionFirstThenTheExitDialogClosesTheApp() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION })

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.textConfirm)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
