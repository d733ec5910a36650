package button.craft.ideas.ui.fragment

import adconfig.AdConfig
import adconfig.AdConfigStore
import ads2.AdsManager
import adsetup.AdInitializer
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.device.PreferenceStore
import app.device.Vibrations
import button.craft.ideas.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.viewmodel.ToggleScreenViewModel
import ui.viewmodel.ToggleViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LieDetectorFragmentTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        startKoin {
            androidContext(activity.application)
            modules(module {
                single { Vibrations(get()) }
                single { PreferenceStore(get()) }
                viewModel { ToggleScreenViewModel() }
                viewModel { ToggleViewModel() }
            })
        }
        AdConfigStore.instance = null
        AdsManager.instance = null
        AdInitializer.init(activity.application, AdConfig())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(): LieDetectorFragment {
        val fragment = LieDetectorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theGuideDialogShowsOnTheFirstVisitOnly() {
        val first = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNotNull(first.childFragmentManager.findFragmentByTag("LieDetectorModeDialog"))
        activity.supportFragmentManager.beginTransaction().remove(first).commitNow()
        val second = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertNull(second.childFragmentManager.findFragmentByTag("LieDetectorModeDialog"))
    }

    @Test
    fun holdingTheFingerFourSecondsMeasuresAndShowsTheResultForcedByVolumeDown() {
        val fragment = open()
        // Volume down while the screen is shown: the next result is Lie.
        activity.getViewModel<ToggleScreenViewModel>().enabled.value = false
        val finger = fragment.binding.ivFinger
        val now = SystemClock.uptimeMillis()
        finger.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        assertEquals("measuring disables the finger", false, finger.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(activity.getString(R.string.measure_title_1), fragment.binding.tvGuide.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3 * 800))
        assertEquals(activity.getString(R.string.title_lie), fragment.binding.tvGuide.text.toString())
        assertEquals("the result enables the finger again", true, finger.isEnabled)
    }
}
