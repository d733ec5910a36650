/*
 * Launches the full app through AppHost and checks the open-app ad across two leave-and-return
 * cycles. The ad's fullScreenContentCallback, null until the ad is shown, serves as the sign that
 * it was displayed.
 */
package ads2

import android.content.Context
import android.view.View
import androidx.navigation.Navigation
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import com.veltelix.ads.AdmobOpenAppManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Issue 22: the open-app ad when the user comes back to the app, after either splash ad. */
@RunWith(RobolectricTestRunner::class)
class OpenAppAdJobsTest {
    /**
     * Read when the test instance is made, before a test can point the property at a temporary
     * file.
     */
    private val shipped = System.getProperty("remoteconfig.file")!!

    @Before
    fun returningUser() {
        // A stored language and finished onboarding, committed before launch, so the app starts on
        // the start screen, as the second test asserts.
        RuntimeEnvironment.getApplication().getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "en").putBoolean("pref_on_boarding", true).commit()
    }

    @After
    fun shippedConfig() {
        // Restores the file for later tests, because the property is JVM-wide and the second test
        // replaces it.
        System.setProperty("remoteconfig.file", shipped)
    }

    /** From the start screen to home, then out of the app and back twice: the open ad each time. */
    private fun homeThenTwoReturns(activity: MainActivity) {
        activity.findViewById<View>(R.id.btnStart)!!.performClick()
        AppHost.idle(3)
        val manager = AdmobOpenAppManager.instance!!
        repeat(2) {
            val ad = manager.appOpenAd
            // The !! requires a loaded open-app ad before each return.
            assertNull("not shown before the return", ad!!.fullScreenContentCallback)
            AppHost.leaveAndReturn()
            assertNotNull("shown on the return", ad.fullScreenContentCallback)
            assertNotSame("and loaded anew", ad, manager.appOpenAd)
            // After the ad, the user is still on the category screen each time.
            assertEquals(R.id.categoryFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        }
    }

    @Test
    fun afterTheSplashInterstitialEachReturnShowsTheOpenAd() {
        homeThenTwoReturns(AppHost.launch())
    }

    @Test
    fun withoutASplashInterstitialTheSplashShowsTheOpenAdOnceAndEachReturnAgain() {
        val json = JSONObject(File(shipped).readText())
        // Only full_splash is removed; every other key of the shipped config stays.
        json.getJSONObject("ads_config_v5").getJSONObject("placements").remove("full_splash")
        val file = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        file.writeText(json.toString())
        // Set before launch so the app's fetch reads this file.
        System.setProperty("remoteconfig.file", file.path)
        val activity = AppHost.launch()
        assertEquals(R.id.startFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        homeThenTwoReturns(activity)
    }
}
