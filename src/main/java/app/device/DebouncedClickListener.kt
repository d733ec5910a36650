/*
 * Wraps a click callback so a tap arriving less than 500 ms after the last accepted tap is
 * dropped, and only accepted taps reset the stored time.
 */
package app.device

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val onClick: (v: View) -> Unit) : View.OnClickListener {
    private val intervalMillis: Int = 500
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMillis) return // ignore fast taps
        lastClickTime = now
        onClick.invoke(v)
    }
}
