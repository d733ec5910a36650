/*
 * Runs the app's readers against the fetched content: the ad config through AdsManager.loadConfig,
 * and recommendations before and after a fetch.
 */
package app.config

import adconfig.AdConfigStore
import ads2.AdsManager
import android.app.Activity
import android.app.Application
import android.os.Looper
import app.recommend.AppRecommendation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The remote-config rules as the app's readers meet them, with the content of stubs/content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigContentTest {
    private lateinit var activity: Activity
    private var done = 0

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Starts the load and runs the main looper so the fetch completes and the callback counts; the
     * !! then requires the store to be set.
     */
    private fun loadAdConfig(): AdConfigStore {
        AdsManager.getInstance(activity).loadConfig(activity) { done++ }
        shadowOf(Looper.getMainLooper()).idle()
        return AdConfigStore.instance!!
    }

    @Test
    fun fetchedAdConfigIsActivatedAndRead() {
        val store = loadAdConfig()
        assertEquals(1, done)
        assertTrue(store.isAdsEnabled())
        assertEquals("admob", store.config!!.placements!!["full_splash"]!![0].network)
    }

    @Test
    fun theActivatedValueComesBeforeTheDefault() {
        // The app sets no defaults; a default value is put where the readers look for one.
        FirebaseRemoteConfig.getInstance().configStore.defaultValues.put(JSONObject().put("recommendations",
            """[{"title":"D","icon_url":"","description":"","rate":1,"size":"","cover_url":"","package_name":"d"}]"""))
        val recommendation = AppRecommendation(null, false)
        // Before any fetch only the default exists, so its single package is read.
        assertEquals(listOf("d"), recommendation.fetchRecommendations(activity).map { it.packageName })
        loadAdConfig()
        val fetched = recommendation.fetchRecommendations(activity).map { it.packageName }
        // After activation the fetched value replaces the default entirely: the default's entry is
        // gone rather than merged.
        assertEquals(listOf("com.example.bubblelevel", "com.example.pockettorch"), fetched)
    }
}
