package button.craft.ideas.ui.fragment

import android.content.Context
import android.os.Looper
import androidx.navigation.Navigation
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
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
}
