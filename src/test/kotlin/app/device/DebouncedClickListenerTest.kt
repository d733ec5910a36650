/*
 * Checks the debounce window on Robolectric's controllable clock, so tap times are exact.
 */
package app.device

import android.app.Application
import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebouncedClickListenerTest {
    @Test
    fun tapsWithinHalfASecondOfTheLastAcceptedTapAreDropped() {
        var clicks = 0
        val listener = DebouncedClickListener { clicks++ }
        val view = View(RuntimeEnvironment.getApplication())
        // The clock moves ahead first so the first tap lands well after the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        listener.onClick(view)
        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        // 499 ms after the accepted tap, so this tap is dropped.
        listener.onClick(view)
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        // At 500 ms the tap is accepted, so the window excludes its end.
        listener.onClick(view)
        assertEquals(2, clicks)
    }
}
