/*
 * Follows the app from its splash through language, onboarding and Start to the home screen. Most
 * tests seed the language preferences first. The remote-config helper copies the JSON file named
 * by remoteconfig.file, overwrites chosen keys and points the property at a temporary copy. The
 * @After hook restores the original path, so later tests read the unmodified config. The screen
 * helper returns the navigation host's primary fragment, and click taps a view inside it, so each
 * tap reaches the displayed destination. Tests check consent and the splash interstitial on first
 * run, the update dialogs, the home tiles, the configured grid order and the once-a-day exit
 * dialog.
 */
package button.craft.ideas.ui.fragment

import ads2.AdsManager
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import button.craft.ideas.data.model.homeitem.HomeFeature
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import language.LanguagePreferences
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import ui.adapter.HomeFeatureAdapter
import ui.dialog.ExitDialog
import java.io.File

/** Issue 9: the app from its splash to the home screen, as a user meets it. */
@RunWith(RobolectricTestRunner::class)
class HomeFlowJobsTest {
    /**
     * Read when the test instance is built, before any test redirects the property, so it always
     * names the original config file.
     */
    private val contentFile = System.getProperty("remoteconfig.file")
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // The property is JVM-wide and outlives this test instance, so without this restore the
        // next test would read the edited copy.
        System.setProperty("remoteconfig.file", contentFile)
    }

    /** Serves the stand-in's remote config with [values] in place of its own. */
    private fun remoteConfig(vararg values: Pair<String, Any>) {
        val json = JSONObject(File(contentFile).readText())
        // put replaces an existing key and adds a missing one. For example,
        // "config_remove_broken_type" becomes "start_fragment".
        values.forEach { (key, value) -> json.put(key, value) }
        // deleteOnExit removes the copy only when the JVM ends, so each call leaves one more
        // temporary file until then.
        val file = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        file.writeText(json.toString())
        System.setProperty("remoteconfig.file", file.path)
    }

    private fun returningUser(onBoardingDone: Boolean = true) {
        // commit() writes synchronously, so the values are in place before AppHost.launch reads
        // them.
        LanguagePreferences(app).prefs.edit().putString("pref_language_code", "en")
            .putBoolean("pref_on_boarding", onBoardingDone).commit()
    }

    private fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun click(activity: MainActivity, id: Int) {
        // Looking the view up in the displayed fragment, not the activity, avoids matching a
        // same-id view in a screen underneath.
        screen(activity).requireView().findViewById<View>(id)!!.performClick()
        AppHost.idle(3)
    }

    // --- Language -------------------------------------------------------------------------------

    @Test
    fun firstRunPassesTheConsentFormAndTheSplashInterstitialToTheLanguageScreenWhereTheTickSavesTheTappedCode() {
        // No preferences are seeded here, so this is a true first run that passes the consent form
        // and language screen.
        val activity = AppHost.launch()
        assertEquals("the splash showed the consent form", ConsentInformation.ConsentStatus.OBTAINED,
            UserMessagingPlatform.getConsentInformation(app).consentStatus)
        assertTrue("the splash showed full_splash", AdsManager.instance!!.getInterstitialAds().lastShownTime > 0)
        assertEquals(R.id.languageFragment, nav(activity).currentDestination?.id)
        val list = screen(activity).requireView().findViewById<RecyclerView>(R.id.rvLanguage)!!
        val adapter = list.adapter as ui.adapter.LanguageAdapter
        assertTrue("the default language is marked", adapter.currentList[0].isCheck)
        // Position 2 is the third language in the list.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The list's diff runs off the main thread.
        repeat(10) { Thread.sleep(50); AppHost.idle(1) }
        // Exactly one row is checked afterwards, at index 2: the tap moves the mark off the
        // default row 0.
        assertEquals(listOf(false, false, true, false, false), adapter.currentList.map { it.isCheck })
        click(activity, R.id.ivTick)
        // The tick saves the tapped row's code, which must be fr for the third row.
        assertEquals("fr", LanguagePreferences(app).getLanguageCode())
    }

    // --- Onboarding -----------------------------------------------------------------------------

    @Test
    fun splashShowsOnboardingUntilItIsDoneWhereNextAdvancesAndTheLastPageStartsHome() {
        returningUser(onBoardingDone = false)
        val activity = AppHost.launch()
        assertEquals(R.id.onBoardingFragment, nav(activity).currentDestination?.id)
        click(activity, R.id.btnNext)
        // Two Next taps reach the last page, whose button then reads title_start. The third tap
        // finishes onboarding.
        click(activity, R.id.btnNext)
        val button = screen(activity).requireView().findViewById<android.widget.TextView>(R.id.btnNext)!!
        assertEquals(activity.getString(R.string.title_start), button.text.toString())
        click(activity, R.id.btnNext)
        assertEquals(R.id.categoryFragment, nav(activity).currentDestination?.id)
        // The default is false, so this passes only if finishing onboarding wrote true.
        assertTrue(LanguagePreferences(app).prefs.getBoolean("pref_on_boarding", false))
    }

    @Test
    fun backOnOnboardingClosesTheApp() {
        returningUser(onBoardingDone = false)
        val activity = AppHost.launch()
        activity.onBackPressedDispatcher.onBackPressed()
        // On onboarding, back finishes the activity instead of popping to an earlier screen.
        assertTrue(activity.isFinishing)
    }

    // --- Start screen ---------------------------------------------------------------------------

    @Test
    fun startShowsTheForceUpdateDialogThatCannotBeCancelled() {
        // force_update is served as a JSON string, while version_info below is served as a nested
        // object.
        remoteConfig("force_update" to JSONObject(mapOf("title" to "Update required", "des" to "d", "package_name" to "p", "cta_action" to "Update")).toString())
        returningUser()
        AppHost.launch()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Update required", shadowOf(dialog).title.toString())
        // isCancelable false means back or an outside tap cannot dismiss the dialog.
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test
    fun startShowsTheOptionalUpdateOncePerVersion() {
        remoteConfig("version_info" to JSONObject(mapOf("last_version" to 7, "new_feature" to "New", "force_update" to false)))
        returningUser()
        AppHost.launch()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // The flag key is show_update_app_ plus last_version, here 7. Its default is true, so
        // false shows the dialog was recorded as seen for that version.
        assertFalse(app.getSharedPreferences("update_info", 0).getBoolean("show_update_app_7", true))
    }

    @Test
    fun startButtonShowsTheStartInterstitialThenHome() {
        returningUser()
        val activity = AppHost.launch()
        assertEquals(R.id.startFragment, nav(activity).currentDestination?.id)
        // The ?. tolerates no dialog, so an optional update prompt cannot block the Start tap.
        ShadowAlertDialog.getLatestAlertDialog()?.dismiss()
        // The key being present shows full_start was preloaded before the Start tap needs it.
        assertTrue("full_start is loaded", AdsManager.instance!!.getInterstitialAds().loadedAds.containsKey("full_start"))
        click(activity, R.id.btnStart)
        assertEquals(R.id.categoryFragment, nav(activity).currentDestination?.id)
    }

    // --- Home -----------------------------------------------------------------------------------

    private fun home(): MainActivity {
        returningUser()
        val activity = AppHost.launch()
        // Navigating directly skips the Start tap and its interstitial, so each home test starts
        // on the grid.
        nav(activity).navigate(R.id.categoryFragment)
        AppHost.idle(2)
        return activity
    }

    @Test
    fun homeTilesOpenTheirFeatures() {
        // A 1000 ms duration for every source lets any tile that plays audio prepare its player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = home()
        val tiles = listOf(
            R.id.linearBroken to R.id.brokenOptionFragment,
            R.id.linearFunnySounds to R.id.hairClipperFragment,
            R.id.linearWallpaper to R.id.wallpaperFragment,
            R.id.frameElectric to R.id.electricsDetailFragment,
            R.id.linearLieDetector to R.id.lieDetectorFragment,
            R.id.ivSetting to R.id.settingFragment,
        )
        for ((tile, destination) in tiles) {
            click(activity, tile)
            // The tile's resource name is the assertion message, so a failure names the tile that
            // misrouted.
            assertEquals(activity.resources.getResourceEntryName(tile), destination, nav(activity).currentDestination?.id)
            // Popping back to categoryFragment with inclusive false keeps home on top for the next
            // tile.
            nav(activity).popBackStack(R.id.categoryFragment, false)
            AppHost.idle(1)
        }
    }

    @Test
    fun homeGridFollowsTheConfiguredOrder() {
        // mapIndexed gives the indexes wallpaper 0, lie_detector 1, electric 2 and funny_sounds 3.
        remoteConfig("config_key_index_feature_home" to JSONArray(listOf("wallpaper", "lie_detector", "electric", "funny_sounds").mapIndexed { i, name ->
            JSONObject(mapOf("index" to i, "name" to name))
        }))
        val activity = home()
        val grid = screen(activity).requireView().findViewById<RecyclerView>(R.id.rcvFeature)!!
        val features = (grid.adapter as HomeFeatureAdapter).currentList.map { it.homeFeature }
        assertEquals(listOf(HomeFeature.WALLPAPER, HomeFeature.LIE, HomeFeature.ELECTRIC, HomeFeature.FUNNY_SOUNDS), features)
        // Position 1 holds LIE, so landing on lieDetectorFragment shows taps follow the configured
        // order.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.idle(2)
        assertEquals(R.id.lieDetectorFragment, nav(activity).currentDestination?.id)
    }

    @Test
    fun theRemoveActionsStartFlowAsksHomeForTheExitDialogAtMostOnceADay() {
        remoteConfig("config_remove_broken_type" to "start_fragment")
        returningUser()
        // The extra together with the start_fragment config type routes the launch to the Start
        // screen instead of home.
        val activity = AppHost.launch(Intent(Intent.ACTION_MAIN).putExtra("extra_remove_effect", true))
        assertEquals(R.id.startFragment, nav(activity).currentDestination?.id)
        click(activity, R.id.btnStart)
        // The cast fails if the latest dialog is of any other type.
        val first = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(first.isShowing)
        first.dismiss()
        click(activity, R.id.ivSetting)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(3)
        assertEquals(R.id.categoryFragment, nav(activity).currentDestination?.id)
        // Returning to home after settings would be a second request for the dialog. The identity
        // check shows no newer dialog appeared.
        assertTrue("no second dialog today", ShadowDialog.getLatestDialog() === first)
    }
}
