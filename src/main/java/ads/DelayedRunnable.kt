/*
 * Running it posts the delegate on a new Handler, 100 ms later.
 */
package ads

import android.os.Handler

class DelayedRunnable(private val delegate: Runnable) : Runnable {
    override fun run() {
        Handler().postDelayed(delegate, 100)
    }
}
