/*
 * Runs before each test's application is created. Statics are cleared through their own reset
 * methods where these exist, and through reflection on private fields otherwise.
 */
package button.craft.ideas

import adconfig.AdConfigStore
import ads2.AdsManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test host: on a device each start of the app is a new process, so what the last one held in memory
 * dies with it. Robolectric keeps it in the JVM; before the next test's application is created this
 * stops Koin's global context, which MainApplication starts, drops WorkManager and the startup
 * initializer, which the manifest's provider sets up again (AppHost), starts the process lifecycle's
 * count of started activities anew, and clears the remote config, the consent information and the
 * ads manager with its config. Registered in META-INF/services.
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        // WorkManager refuses to initialise again while either static is set.
        forget(WorkManagerImpl::class.java, "sDefaultInstance", "sDelegatedInstance")
        forget(AppInitializer::class.java, "sInstance")
        val process = ProcessLifecycleOwner.get()
        // The state of a process with no activity started or resumed: counters at zero, pause and
        // stop already reported, and a new registry without the old observers.
        val fresh = mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true,
            "mRegistry" to LifecycleRegistry(process))
        for ((name, value) in fresh) {
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
        FirebaseRemoteConfig.getInstance().reset()
        // Consent state is cleared, so consent checks start over.
        UserMessagingPlatform.getConsentInformation(null).reset()
        AdConfigStore.instance = null
        AdsManager.instance = null
    }

    /**
     * The fields are static, so null is passed as the target object.
     */
    private fun forget(type: Class<*>, vararg fields: String) = fields.forEach {
        type.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
}
