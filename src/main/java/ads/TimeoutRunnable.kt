/*
 * Runs the action once, on whichever comes first: a call to run() or a timeout 30 seconds after
 * construction. The finished flag guards both paths, and each path removes the pending timeout.
 * The Handler is bound to the constructing thread's Looper.
 */
package ads

import android.os.Handler

class TimeoutRunnable(@JvmField val action: Runnable) : Runnable {
    @JvmField
    val handler = Handler()
    @JvmField
    var finished = false
    @JvmField
    val timeoutTask: Runnable = Runnable {
        if (!finished) {
            action.run()
            finished = true
            handler.removeCallbacks(timeoutTask)
        }
    }

    init {
        handler.postDelayed(timeoutTask, 30000)
            }

    override fun run() {
        if (!finished) {
            action.run()
            finished = true
            handler.removeCallbacks(timeoutTask)
        }
    }
}
