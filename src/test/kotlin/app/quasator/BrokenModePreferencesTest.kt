package app.quasator

import android.app.Application
import button.craft.ideas.data.model.BrokenMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrokenModePreferencesTest {
    private val preferences = BrokenModePreferences(RuntimeEnvironment.getApplication())

    @Test
    fun missingModeIsTouchAndAnyOtherStoredValueIsShake() {
        assertEquals(BrokenMode.TOUCH, preferences.getBrokenMode())
        preferences.setBrokenMode("touch")
        assertEquals(BrokenMode.SHAKE, preferences.getBrokenMode())
        preferences.setBrokenMode("TOUCH")
        assertEquals(BrokenMode.TOUCH, preferences.getBrokenMode())
    }
}
