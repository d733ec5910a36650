/*
 * Drives the lie detector screen through MainActivity under Robolectric. Each test stores English
 * and a finished onboarding flag, then launches with the LIE_DETECTOR feature extra, so navigation
 * starts on lieDetectorFragment. The helpers read the current destination, the primary fragment
 * inside nav_host_fragment, and the mode dialog that fragment shows by tag. One test covers the
 * first-visit guide, going back home, and volume keys there; the other holds the finger while
 * moving the main looper clock through the measuring steps to a result chosen by volume down.
 */
package button.craft.ideas.ui.fragment

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.data.model.Feature
import language.LanguagePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Issue 13: the lie detector, opened by a returning user from its notification, then from home. */
@RunWith(RobolectricTestRunner::class)
class LieDetectorFragmentTest {
    /**
     * The preferences are committed before launch so the activity starts already in English and
     * past onboarding. The cast to Parcelable makes putExtra resolve to its Parcelable overload.
     */
    private fun open(): MainActivity {
        LanguagePreferences(RuntimeEnvironment.getApplication()).prefs.edit()
            .putString("pref_language_code", "en").putBoolean("pref_on_boarding", true).commit()
        return AppHost.launch(Intent(Intent.ACTION_MAIN).putExtra("feature_in_app", Feature.LIE_DETECTOR as android.os.Parcelable))
    }

    private fun MainActivity.destination() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Both !! throw if the nav host or its primary fragment is missing, so call this only once
     * navigation has settled.
     */
    private fun MainActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Gives null when no dialog with this tag is attached to the screen's child fragment manager;
     * the second-visit check relies on that.
     */
    private fun MainActivity.guide() = screen().childFragmentManager.findFragmentByTag("LieDetectorModeDialog") as DialogFragment?

    @Test
    fun theGuideShowsOnTheFirstVisitOnlyAndBackReturnsHomeWhereVolumeKeysAreNotTaken() {
        val activity = open()
        assertEquals(R.id.lieDetectorFragment, activity.destination())
        // The guide must appear on the first visit: each !! fails the test if the dialog, its
        // window or the button is missing.
        activity.guide()!!.dialog!!.findViewById<View>(R.id.btnGotIt)!!.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(5)
        assertEquals(R.id.categoryFragment, activity.destination())
        // The value is sampled on home so the later check can show that volume up left it
        // unchanged.
        val before = activity.volumeViewModel.enabled.value
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertEquals("outside the screen volume up forces nothing", before, activity.volumeViewModel.enabled.value)
        // Reopening from home on the same activity is the second visit, so the guide must not come
        // back.
        activity.findViewById<View>(R.id.linearLieDetector)!!.performClick()
        AppHost.idle(2)
        assertEquals(R.id.lieDetectorFragment, activity.destination())
        assertNull("no guide on the second visit", activity.guide())
    }

    @Test
    fun holdingTheFingerFourSecondsMeasuresAndShowsTheResultForcedByVolumeDown() {
        val activity = open()
        activity.guide()!!.dialog!!.findViewById<View>(R.id.btnGotIt)!!.performClick()
        val fragment = activity.screen() as LieDetectorFragment
        // Volume down while the screen is shown: the next result is Lie.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        val finger = fragment.binding.ivFinger
        val now = SystemClock.uptimeMillis()
        finger.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // While the ripple runs, each frame moves the clock on; the steps are reached by their times.
        val looper = shadowOf(Looper.getMainLooper())
        // After 4000 ms of looper time with the finger down, the hold has ended and measuring has
        // begun.
        looper.idleFor(Duration.ofMillis(4000))
        assertEquals("measuring disables the finger", false, finger.isEnabled)
        // 100 ms more reaches the first measuring title.
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(activity.getString(R.string.measure_title_1), fragment.binding.tvGuide.text.toString())
        // Three more steps of 800 ms, 2400 ms in all, must bring the result that volume down
        // forced.
        looper.idleFor(Duration.ofMillis(3 * 800))
        assertEquals(activity.getString(R.string.title_lie), fragment.binding.tvGuide.text.toString())
        assertEquals("the result enables the finger again", true, finger.isEnabled)
        val up = SystemClock.uptimeMillis()
        // This release reuses now as its down time, so it ends the gesture that began before
        // measuring.
        finger.dispatchTouchEvent(MotionEvent.obtain(now, up, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals("a release after the result keeps it", activity.getString(R.string.title_lie), fragment.binding.tvGuide.text.toString())
        // A new down and an up at the same instant make a press of zero length.
        finger.dispatchTouchEvent(MotionEvent.obtain(up, up, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        finger.dispatchTouchEvent(MotionEvent.obtain(up, up, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals("a short tap asks to hold", activity.getString(R.string.title_wait_4_minute), fragment.binding.tvGuide.text.toString())
    }
}
