/*
 * Checks RemoteConfigManager.fetchConfig with the content file present and absent; the main looper
 * must run before its callback fires.
 */
package app.config

import android.app.Application
import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigManagerTest {
    /**
     * Captured at construction so restoreContent can undo the second test's clearing.
     */
    private val contentFile = System.getProperty("remoteconfig.file")
    private val manager = RemoteConfigManager()
    private var callbacks = 0

    @After
    fun restoreContent() {
        System.setProperty("remoteconfig.file", contentFile)
    }

    @Test
    fun fetchedValuesAreActivatedBeforeTheCallbackRuns() {
        manager.fetchConfig {
            // Asserting inside the callback shows the values are already activated when it runs.
            callbacks++
            assertEquals("local-asset-token", manager.getString("air_horn_token"))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, callbacks)
        assertEquals(true, manager.getBoolean("config_enable_language"))
        // The wallpaper config is a JSON object string holding a two-item wallpapers array.
        assertEquals(2, JSONObject(manager.getString("broken_wallpapers_config")).getJSONArray("wallpapers").length())
    }

    @Test
    fun withoutServerTheCallbackStillRunsAndValuesAreEmpty() {
        System.clearProperty("remoteconfig.file")
        manager.fetchConfig { callbacks++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, callbacks)
        // With no content, reads return Firebase's static defaults: an empty string and false.
        assertEquals("", manager.getString("air_horn_token"))
        assertEquals(false, manager.getBoolean("config_enable_language"))
    }
}
