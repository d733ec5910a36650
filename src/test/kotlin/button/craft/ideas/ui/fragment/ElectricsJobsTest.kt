/*
 * Drives the electric-effects screen end to end under Robolectric with native graphics. The
 * opening helper seeds a finished language and onboarding choice, launches the main activity, taps
 * Start and then the electric tile. It returns the activity together with the navigation host's
 * displayed fragment. The list test checks the six effects, the tutorial dialog and the toolbar's
 * up button. The pick test reads the guideline before any effect activity starts. The drag test
 * launches the transparent effect activity directly and checks its sound, vibration and back
 * route.
 */
package button.craft.ideas.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.TransparentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/** Issue 12: the electric screen, reached from home as a returning user does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ElectricsJobsTest {
    /**
     * Opens the effects screen through the same taps a returning user makes. It asserts the
     * destination on the way, so a wrong route fails here and not later on a missing view.
     */
    private fun openElectrics(): Pair<MainActivity, ElectricsDetailFragment> {
        // commit() writes synchronously, so both values are stored before the activity launches
        // and reads them. With pref_on_boarding false the launch would not reach the Start button.
        RuntimeEnvironment.getApplication().getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "en").putBoolean("pref_on_boarding", true).commit()
        val activity = AppHost.launch()
        activity.findViewById<View>(R.id.btnStart)!!.performClick()
        AppHost.idle(3)
        activity.findViewById<View>(R.id.frameElectric)!!.performClick()
        AppHost.idle(3)
        assertEquals(R.id.electricsDetailFragment, destination(activity))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The navigation host's child fragment manager tracks the displayed destination as its
        // primary navigation fragment. The cast throws if any other screen is on top.
        return activity to host.childFragmentManager.primaryNavigationFragment as ElectricsDetailFragment
    }

    /**
     * The !! throws when the controller has no current destination, so a broken graph fails loudly
     * instead of comparing against null.
     */
    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    @Test
    fun theListShowsTheEffectsAndItsBackReturnsHome() {
        val (activity, fragment) = openElectrics()
        val view = fragment.requireView()
        assertEquals(6, view.findViewById<RecyclerView>(R.id.rvElectric)!!.adapter!!.itemCount)
        // A gone spinner means the list has finished loading, which is what makes the item count
        // above meaningful.
        assertEquals(View.GONE, view.findViewById<View>(R.id.progress_circular)!!.visibility)
        view.findViewById<View>(R.id.ivTutorial)!!.performClick()
        AppHost.idle(1)
        // The dialog is found by tag in the fragment's own child manager. A dialog shown by
        // another manager or under another tag gives null and fails the cast.
        val tutorial = fragment.childFragmentManager.findFragmentByTag("GuidelineElectricDialog") as androidx.fragment.app.DialogFragment
        assertTrue("the tutorial icon shows the guideline", tutorial.dialog!!.isShowing)
        tutorial.dismiss()
        AppHost.idle(1)
        val toolbar = view.findViewById<ViewGroup>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        AppHost.idle(3)
        assertEquals(R.id.categoryFragment, destination(activity))
    }

    @Test
    fun pickingAnEffectShowsTheGuidelineOnceThenOpensTheEffectInItsColour() {
        val (activity, fragment) = openElectrics()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvElectric)!!
        // With six effects this is index 5, the row furthest from the initial scroll position.
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        AppHost.idle(1)
        val item = list.findViewHolderForAdapterPosition(last)!!.itemView
        val shown = Rect().also { item.getGlobalVisibleRect(it) }
        // getGlobalVisibleRect clips to what is on screen, so equal heights mean the row is not
        // cut off by the list's edge before it is tapped.
        assertEquals("the last effect is scrolled whole into view", item.height, shown.height())
        item.performClick()
        AppHost.idle(1)
        val guideline = fragment.childFragmentManager.findFragmentByTag("GuidelineElectricDialog") as androidx.fragment.app.DialogFragment
        // nextStartedActivity pops the shadow's queue. Null here shows the tap alone started
        // nothing while the guideline is open.
        assertNull("no effect before the guideline is read", shadowOf(activity).nextStartedActivity)
        // Ticking the box before Got it is what the final assertion later reads back as
        // isGotItElectricGuideline being true.
        guideline.dialog!!.findViewById<View>(R.id.ckbDoNotShow)!!.performClick()
        guideline.dialog!!.findViewById<View>(R.id.btnGotIt)!!.performClick()
        AppHost.idle(3)
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(TransparentActivity::class.java.name, started.component!!.className)
        // The colour travels as a resource id. With 0 as the default, a missing extra fails unless
        // the row's colour were 0.
        assertEquals(fragment.viewModel.electrics.value!![last].colorRes, started.getIntExtra("electric_color", 0))
        assertEquals(true, fragment.viewModel.appRepository.isGotItElectricGuideline)
    }

    @Test
    fun draggingPlaysTheLightningAndBackReturnsToTheApp() {
        // The provider answers every data source with default media info, so the screen's player
        // can be prepared without registering each sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val intent = Intent(RuntimeEnvironment.getApplication(), TransparentActivity::class.java)
            .putExtra("electric_color", R.color.white)
        val activity = Robolectric.buildActivity(TransparentActivity::class.java, intent).setup().get()
        val screen = activity.electricScreen!!
        // All three events share this down time. The move at +50 ms goes from (100,100) to
        // (200,300), which counts as a drag.
        val now = SystemClock.uptimeMillis()
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200f, 300f, 0))
        assertTrue("the sound plays", screen.player.isPlaying)
        val vibrator = activity.getSystemService(Vibrator::class.java)
        // The vibrator shadow records the last requested duration, here 100 ms.
        assertEquals(100L, shadowOf(vibrator).milliseconds)
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 200f, 300f, 0))
        assertEquals("lifting stops the sound", false, screen.player.isPlaying)
        activity.onBackPressed()
        // Back must both start MainActivity and finish this activity, so the effect screen does
        // not stay under the app.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
