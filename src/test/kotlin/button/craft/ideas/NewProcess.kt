package button.craft.ideas

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.ump.UserMessagingPlatform
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test host: on a device each start of the app is a new process, so what the last one held dies
 * with it: Koin's global context, which MainApplication starts, the process lifecycle, which
 * counts the started activities, and the UMP stand-in's consent, which a new install has not
 * given. Robolectric keeps them in the JVM; this starts them anew before the next test's
 * application is created. Registered in META-INF/services.
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        UserMessagingPlatform.getConsentInformation(null).reset()
        val process = ProcessLifecycleOwner.get()
        val fresh = mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true,
            "mRegistry" to LifecycleRegistry(process))
        for ((name, value) in fresh) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
    }
}
