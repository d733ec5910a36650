/*
 * Drives the wallpaper screen from home, with native graphics so that real bitmaps can be
 * compared. openViewer stores English and finished onboarding, then launches and goes from start
 * to home to the wallpapers. It waits for the list, expects two items, taps the first and returns
 * the activity and fragment with the viewer open. One test sets the tapped image on both home and
 * lock screens and checks the toast. The other presses back in the viewer, checks that the back
 * interstitial ran and the viewer closed, then leaves for home.
 */
package button.craft.ideas.ui.fragment

import android.app.WallpaperManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import ads2.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 14: the wallpapers, reached from home as a returning user does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperJobsTest {
    private fun openViewer(): Pair<MainActivity, WallpaperFragment> {
        RuntimeEnvironment.getApplication().getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "en").putBoolean("pref_on_boarding", true).commit()
        val activity = AppHost.launch()
        activity.findViewById<View>(R.id.btnStart)!!.performClick()
        AppHost.idle(3)
        activity.findViewById<View>(R.id.linearWallpaper)!!.performClick()
        // The list loads off the main thread.
        repeat(10) { Thread.sleep(50); AppHost.idle(1) }
        assertEquals(R.id.wallpaperFragment, destination(activity))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment as WallpaperFragment
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.rcvWallpaper)!!
        // Exactly two items are required, so child 0 exists before it is clicked.
        assertEquals(2, grid.adapter!!.itemCount)
        grid.getChildAt(0).performClick()
        AppHost.idle(1)
        assertNotNull("the viewer opens", fragment.imageViewer)
        return activity to fragment
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    @Test
    fun aTappedWallpaperIsSetAsTheHomeAndLockScreens() {
        val (activity, fragment) = openViewer()
        fragment.photosView!!.findViewById<View>(R.id.fabSetAs)!!.performClick()
        AppHost.idle(1)
        val dialog = activity.supportFragmentManager.findFragmentByTag("WallpaperOptionDialog")!!
        dialog.requireView().findViewById<View>(R.id.llBoth)!!.performClick()
        // The image is fetched from the asset host off the main thread, then a thread sets it.
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        // waited++ < 100 allows at most 100 rounds of 50 ms, about 5 seconds, before giving up on
        // the lock bitmap. The ten short rounds after the loop give the remaining work time to
        // finish.
        var waited = 0
        while (manager.getBitmap(WallpaperManager.FLAG_LOCK) == null && waited++ < 100) {
            Thread.sleep(50)
            AppHost.idle(1)
        }
        repeat(10) { Thread.sleep(20); AppHost.idle(1) }
        val home = manager.getBitmap(WallpaperManager.FLAG_SYSTEM)
        assertNotNull("the home screen wallpaper is set", home)
        // sameAs compares pixels, so the lock image must match the home one, not merely exist.
        assertTrue("the lock screen gets the same image", home!!.sameAs(manager.getBitmap(WallpaperManager.FLAG_LOCK)))
        assertEquals(activity.getString(R.string.des_set_wallpaper), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theBackKeyClosesTheViewerAfterTheBackInterstitialThenLeavesTheScreen() {
        val (activity, fragment) = openViewer()
        // The ad under full_back is captured before the back press so that it can be compared by
        // identity afterwards.
        val interstitials = AdsManager.instance!!.getInterstitialAds()
        val ad = interstitials.loadedAds["full_back"]
        interstitials.lastShownTime = 0 // the splash's ad was longer ago than the interval
        val viewer = ShadowDialog.getLatestDialog()
        // A Dialog starts tracking back on key down and acts on the matching key up, so both
        // events are sent.
        viewer.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        viewer.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppHost.idle(3)
        // A different object under full_back shows that the old ad was used and replaced.
        assertNotSame("full_back was shown and is loaded again", ad, interstitials.loadedAds["full_back"])
        assertFalse(viewer.isShowing)
        assertNull("the viewer closes", fragment.imageViewer)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(3)
        assertEquals(R.id.categoryFragment, destination(activity))
    }
}
