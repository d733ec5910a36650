/*
 * Tests InterstitialAds against ad configs given as JSON, with an interval in seconds and an
 * ordered unit list per placement. Each test checks which unit lands in loadedAds and when the
 * waiting callback runs.
 */
package ads2

import adconfig.AdConfig
import adconfig.AdConfigStore
import admanager.AdManagerInterstitial
import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialAdsTest {
    private lateinit var activity: Activity
    private lateinit var ads: InterstitialAds

    @Before
    fun setUp() {
        // Static config state is reset between tests; adsConfig then needs a store to exist again
        // after setUp, or its !! throws.
        AdConfigHolder.config = AdConfig()
        AdConfigStore.instance = null
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ads = InterstitialAds(activity)
    }

    private fun adsConfig(placements: String, interval: Int = 30) =
        AdConfigStore.instance!!.load("""{"interval":{"seconds":$interval},"placements":{$placements}}""")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theFirstEnabledUnitThatLoadsServesThePlacement() {
        adsConfig(
            """"full_start":[{"enabled":false,"network":"admob","unit_id":"off"},
            {"enabled":true,"network":"admob","unit_id":""},
            {"enabled":true,"network":"adx","unit_id":"/1/start"}]"""
        )
        var done = 0
        ads.loadInterstitial(activity, "full_start") { done++ }
        idle()
        // The disabled unit is skipped and the empty-id unit does not load, so only the adx unit
        // fills the placement, and the callback runs once.
        assertEquals(1, done)
        assertTrue(ads.loadedAds["full_start"] is AdManagerInterstitial)
    }

    @Test
    fun whenEveryUnitFailsTheWaitingFlowGoesOnWithoutAnAd() {
        adsConfig(
            """"full_start":[{"enabled":true,"network":"admob","unit_id":""},
            {"enabled":true,"network":"mintegral","unit_id":""}]"""
        )
        var done = 0
        ads.loadInterstitial(activity, "full_start") { done++ }
        idle()
        assertEquals(1, done)
        assertFalse(ads.loadedAds.containsKey("full_start"))

        var next = 0
        ads.showDirect(activity, "full_start") { next++ }
        // With nothing loaded, showDirect calls the next step at once, before any idle.
        assertEquals(1, next)
    }

    @Test
    fun theBackupInterstitialWaitsForTheIntervalSinceTheLastShow() {
        adsConfig(""""full_back":[{"enabled":true,"network":"admob","unit_id":"back"}]""", interval = 60)
        ads.loadInterstitial(activity, "full_back", null)
        idle()
        ads.backupKey = "full_back"
        var done = 0

        // 59 000 ms since the last show is under the 60 s interval, so no ad is shown and the
        // callback runs synchronously.
        ads.lastShownTime = System.currentTimeMillis() - 59_000
        ads.showBackupInterstitial(activity) { done++ }
        assertEquals(1, done)
        // Kept to check by identity that a new ad replaces the one shown.
        val unused = ads.loadedAds["full_back"]

        // Exactly 60 000 ms already counts as elapsed, so this time the ad is shown.
        ads.lastShownTime = System.currentTimeMillis() - 60_000
        ads.showBackupInterstitial(activity) { done++ }
        assertEquals("the flow waits while the ad is on screen", 1, done)
        idle()
        assertEquals(2, done)
        // lastShownTime is moved to the moment of this show, within a second of now.
        assertTrue(System.currentTimeMillis() - ads.lastShownTime < 1000)
        assertTrue("a fresh backup ad is loaded", ads.loadedAds["full_back"] !== unused)
    }
}
