package button.craft.ideas.ui.fragment

import android.content.Context
import androidx.navigation.Navigation
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The splash, as the app starts it: config, consent and ad, then the screen its routing picks. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private fun screenAfterSplash(): Int? {
        val activity = AppHost.launch()
        return Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id
    }

    @Test
    fun firstRunGoesThroughTheConsentFormToTheLanguageScreen() {
        assertEquals(R.id.languageFragment, screenAfterSplash())
        val consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
        assertEquals("the form was shown and answered", ConsentInformation.ConsentStatus.OBTAINED, consent.consentStatus)
    }

    @Test
    fun returningUserGoesToTheStartScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("language_pref", Context.MODE_PRIVATE).edit()
            .putString("pref_language_code", "en").putBoolean("pref_on_boarding", true).commit()
        assertEquals(R.id.startFragment, screenAfterSplash())
    }
}
