package button.craft.ideas.ui.fragment

import android.app.WallpaperManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
        assertEquals(2, grid.adapter!!.itemCount)
        grid.getChildAt(0).performClick()
        AppHost.idle(1)
        assertNotNull("the viewer opens", fragment.dataAdapter)
        return activity to fragment
    }

    private fun destination(activity: MainActivity) =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    @Test
    fun aTappedWallpaperIsSetAsTheHomeScreen() {
        val (activity, fragment) = openViewer()
        fragment.photosView!!.findViewById<View>(R.id.fabSetAs)!!.performClick()
        AppHost.idle(1)
        val dialog = activity.supportFragmentManager.findFragmentByTag("WallpaperOptionDialog")!!
        dialog.requireView().findViewById<View>(R.id.llHome)!!.performClick()
        // The image is fetched from the asset host off the main thread, then a thread sets it.
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        var waited = 0
        while (manager.getBitmap(WallpaperManager.FLAG_SYSTEM) == null && waited++ < 100) {
            Thread.sleep(50)
            AppHost.idle(1)
        }
        repeat(10) { Thread.sleep(20); AppHost.idle(1) }
        assertNotNull("the home screen wallpaper is set", manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
        assertEquals(activity.getString(R.string.des_set_wallpaper), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backClosesTheViewerThenLeavesTheScreen() {
        val (activity, fragment) = openViewer()
        val toolbar = fragment.photosView!!.findViewById<ViewGroup>(R.id.toolbar)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        AppHost.idle(3)
        assertNull("the viewer closes", fragment.dataAdapter)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(3)
        assertEquals(R.id.categoryFragment, destination(activity))
    }
}
