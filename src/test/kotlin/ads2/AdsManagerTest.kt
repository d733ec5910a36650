package ads2

import adconfig.AdConfig
import adconfig.AdConfigStore
import ads.TimeoutRunnable
import adsetup.AdInitializer
import android.app.Activity
import android.app.Application
import android.os.Looper
import com.applovin.exoplayer2.b.b0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsManagerTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdConfigStore.instance = null
        AdsManager.instance = null
        AdInitializer.init(activity.application, AdConfig())
    }

    @Test
    fun theSplashInterstitialIsShownAndThenTheSplashGoesOn() {
        val manager = AdsManager.getInstance(activity)
        val steps = mutableListOf<String>()
        // The splash's step: read the ad config, load "full_splash", show it, go on.
        manager.loadConfig(activity) {
            steps += "config read"
            manager.getInterstitialAds().loadInterstitial(
                activity, "full_splash", b0_2(manager, activity, Runnable { steps += "next screen" }, 2)
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("config read", "next screen"), steps)
        assertTrue("the ad was shown", manager.getInterstitialAds().lastShownTime > 0)
    }

    @Test
    fun theSplashGoesOnAfterThirtySecondsWhenTheAdNeverAnswers() {
        var next = 0
        val splashCallback = TimeoutRunnable { next++ }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(0, next)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, next)
        splashCallback.run()
        assertEquals("a late answer does not move the splash again", 1, next)
    }
}
