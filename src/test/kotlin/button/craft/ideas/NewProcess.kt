package button.craft.ideas

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test host: on a device each start of the app is a new process, so Koin's global context, which
 * MainApplication starts, dies with the last one. Robolectric keeps it in the JVM; this stops it
 * before the next test's application is created. Registered in META-INF/services.
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
