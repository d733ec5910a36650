/*
 * Test launcher shared by the job tests: launch remembers its controller so leaveAndReturn can
 * drive that same activity, and idle advances simulated time in fixed steps.
 */
package button.craft.ideas

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Test host: what a device does when it starts the app and Robolectric leaves out. The manifest's
 * providers (androidx.startup's, which initialises WorkManager, and the process lifecycle's) are
 * created before any activity, as at process start; then MainActivity is launched with the given
 * intent and the main looper runs on.
 */
object AppHost {
    /**
     * Null until launch, so leaveAndReturn throws before it.
     */
    private var launched: ActivityController<MainActivity>? = null

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): MainActivity {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "button.craft.ideas.androidx-startup")
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "button.craft.ideas.lifecycle-process")
        launched = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Ten simulated seconds, as twenty 500 ms steps, for what start-up posts; each step runs
        // the tasks that have come due by then.
        idle(10)
        return launched!!.get()
    }

    /** The user leaves the last launched screen for the home screen, then comes back to it. */
    fun leaveAndReturn() {
        launched!!.pause().stop()
        // A second passes between stop and restart, longer than the delay ProcessLifecycleOwner
        // waits before it reports the app stopped.
        idle(1)
        launched!!.restart().resume()
        idle(2)
    }

    /** Lets the main looper run for [seconds] of simulated time. */
    fun idle(seconds: Int) = repeat(seconds * 2) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
}
