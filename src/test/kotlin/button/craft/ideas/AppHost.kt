package button.craft.ideas

import android.content.Intent
import android.os.Looper
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test host: what a device does when it starts the app and Robolectric leaves out. The manifest's
 * startup provider (which initialises WorkManager) is created before any activity, as at process
 * start; then MainActivity is launched with the given intent and the main looper runs on.
 */
object AppHost {
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "button.craft.ideas.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle(10)
        return activity
    }

    /** Lets the main looper run for [seconds] of simulated time. */
    fun idle(seconds: Int) = repeat(seconds * 2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
}
