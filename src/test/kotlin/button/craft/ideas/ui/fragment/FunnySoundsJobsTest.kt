/*
 * Exercises the funny-sounds screen as its notification opens it. Each test launches the main
 * activity with a Feature extra that routes straight to the sounds destination. Before each test
 * the language preferences are seeded, and four sound URLs built from the asset.origin property
 * are registered with Robolectric's MediaPlayer shadow, so players can prepare. Extension helpers
 * read the current destination, the displayed fragment and the toolbar title. The interstitial
 * helper zeroes the last shown time, so any later positive value proves a new ad appeared. Tests
 * cover category paging, hold-to-play, category choice, both back routes with their interstitials,
 * and the playback retry.
 */
package button.craft.ideas.ui.fragment

import ads2.AdsManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.AirHornFragment
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.data.model.Feature
import language.LanguagePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Issue 11: the funny sounds, opened as their notification opens them. */
@RunWith(RobolectricTestRunner::class)
class FunnySoundsJobsTest {
    @Before
    fun returningUser() {
        // A returning user: language chosen and onboarding done, so the splash routes onwards.
        LanguagePreferences(RuntimeEnvironment.getApplication()).prefs.edit()
            .putString("pref_language_code", "en").putBoolean("pref_on_boarding", true).commit()
        // Robolectric's MediaPlayer plays only the sources it is told of: the asset host's sounds.
        for (name in listOf("air_horn", "truck_horn", "cat", "dog")) {
            // System.getProperty returns null when asset.origin is unset, and the template then
            // writes the text null. The registered sources must match the exact URLs the screen
            // loads.
            val url = System.getProperty("asset.origin") + "/sample-org/sample-assets/main/sounds/$name.wav"
            // MediaInfo(5000, 0) gives each sound a 5000 ms duration and no preparation delay, so
            // prepare completes at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 0))
        }
    }

    /** Opens the app as the notification of [feature] does. */
    private fun open(feature: Feature): MainActivity =
        AppHost.launch(Intent(Intent.ACTION_MAIN).putExtra("feature_in_app", feature as android.os.Parcelable))

    /**
     * The ?. returns null instead of throwing when there is no destination, so the assertion
     * reports a mismatch.
     */
    private fun MainActivity.destination() = Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id

    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.title() = findViewById<TextView>(R.id.tvToolbar)!!.text.toString()

    /** The app's interstitials, with the interval since the last one shown (the splash's) passed. */
    private fun interstitials() = AdsManager.instance!!.getInterstitialAds().apply { lastShownTime = 0 }

    @Test
    fun soundsScreenShowsTheDefaultCategoryAndNextPrevWrapAndSelectorSelects() {
        val activity = open(Feature.FUNNY_SOUND)
        // No Start tap is made: the notification extra alone lands on this destination.
        assertEquals(R.id.hairClipperFragment, activity.destination())
        // The default category is the last one of air_horn_config: Animals (Cat, Dog).
        assertEquals("Cat", activity.title())
        activity.findViewById<View>(R.id.btnNext)!!.performClick()
        assertEquals("Dog", activity.title())
        // With two sounds the paging wraps both ways: Next from Dog returns to Cat, and Prev from
        // Cat goes to Dog.
        activity.findViewById<View>(R.id.btnNext)!!.performClick()
        assertEquals("Cat", activity.title())
        activity.findViewById<View>(R.id.btnPrev)!!.performClick()
        assertEquals("Dog", activity.title())
        val selector = activity.findViewById<RecyclerView>(R.id.rvHairClipper)!!
        // The selector's diff runs off the main thread; until it lands the tapped row may still read as selected.
        repeat(10) { Thread.sleep(50); AppHost.idle(1) }
        selector.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping row 0 (Cat) while Dog is shown switches the title back, showing the selector
        // drives the same selection as the arrows.
        assertEquals("Cat", activity.title())
        val add = activity.findViewById<View>(R.id.fabAdd)!!
        // The add button must be visible before its tap is meaningful, since performClick works on
        // hidden views too.
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        AppHost.idle(1)
        assertEquals(R.id.chooseCategoriesFragment, activity.destination())
    }

    @Test
    fun pressAndHoldPlaysTheSoundFromTheAssetHostAndReleaseStopsIt() {
        val activity = open(Feature.FUNNY_SOUND)
        // The sounds screen keeps its pages in its own child fragment manager. The test takes the
        // first AirHornFragment found there.
        val page = activity.screen().childFragmentManager.fragments.filterIsInstance<AirHornFragment>().first()
        // The player is captured before paging, so its state can still be checked after the page
        // changes.
        val player: MediaPlayer = page.soundPlayer.player!!
        val view = page.binding!!.rightImage
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertTrue("holding plays", player.isPlaying)
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertFalse("release stops", player.isPlaying)
        activity.findViewById<View>(R.id.btnNext)!!.performClick()
        AppHost.idle(1)
        // END is the shadow's state after release(), so paging to the next horn releases the old
        // player rather than leaving it prepared.
        assertEquals("the next horn's sound frees this one", ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun choosingACategorySelectsItAndOpensTheSoundsScreen() {
        val activity = open(Feature.FUNNY_SOUND)
        activity.findViewById<View>(R.id.fabAdd)!!.performClick()
        AppHost.idle(1)
        val list = activity.findViewById<RecyclerView>(R.id.rcvCategories)!!
        val horns = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Horns", horns.findViewById<TextView>(R.id.tvCategory)!!.text.toString())
        // The reset happens just before the tap, so lastShownTime > 0 afterwards can only come
        // from this tap.
        val ads = interstitials()
        horns.performClick()
        AppHost.idle(5)
        assertTrue("the full_other interstitial was shown", ads.lastShownTime > 0)
        assertEquals(R.id.hairClipperFragment, activity.destination())
        // Choosing Horns opens its first sound, so the title reads Air Horn rather than the
        // default category's Cat.
        assertEquals("Air Horn", activity.title())
    }

    @Test
    fun backFromTheChooserShowsAnInterstitialAndReturnsToTheSounds() {
        val activity = open(Feature.FUNNY_SOUND)
        activity.findViewById<View>(R.id.fabAdd)!!.performClick()
        AppHost.idle(1)
        val ads = interstitials()
        // The dispatcher runs the registered back callbacks, which is where the interstitial and
        // the pop are handled.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(1)
        assertTrue("the full_other interstitial was shown", ads.lastShownTime > 0)
        assertEquals(R.id.hairClipperFragment, activity.destination())
    }

    @Test
    fun backFromTheSoundsScreenShowsTheBackInterstitialAndGoesHome() {
        val activity = open(Feature.FUNNY_SOUND)
        val ads = interstitials()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(1)
        assertTrue("the full_back interstitial was shown", ads.lastShownTime > 0)
        // From the sounds screen, back goes home to categoryFragment rather than to the chooser.
        assertEquals(R.id.categoryFragment, activity.destination())
    }

    @Test
    fun aPlaybackErrorRetriesOnceWithAToastAndASecondOneGivesUp() {
        val activity = open(Feature.FUNNY_SOUND)
        val page = activity.screen().childFragmentManager.fragments.filterIsInstance<AirHornFragment>().first()
        val failed = page.soundPlayer.player!!
        // invokeErrorListener calls the player's registered error listener as if playback failed
        // with MEDIA_ERROR_UNKNOWN.
        shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        assertEquals("Loading, try again", ShadowToast.getTextOfLatestToast())
        val retry = page.soundPlayer.player!!
        // The first error shows the toast and builds a new player instance instead of reusing the
        // failed one.
        assertNotSame("the sound is loaded again", failed, retry)
        AppHost.idle(1)
        shadowOf(retry).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        // A second error leaves no player at all, so the retry happens only once.
        assertNull("the failed retry is released", page.soundPlayer.player)
    }
}
