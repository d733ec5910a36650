package app.device2

import android.hardware.SensorManager
import androidx.activity.c_2
import h7.a_2
import q6.k_2
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class SessionTracker {
    companion object {
        private val instance = SessionTracker()
        private val eventSink = EventSink()
        private val enabled = AtomicBoolean(true)
        private val started = AtomicBoolean(false)
        private var sessionId: String? = null
        @Volatile private var running = false
        private var sensorListener: SensorListener? = null
        private var sensorManager: SensorManager? = null

        @JvmStatic
        fun getSessionId(): String? {
            // When a_2.b holds for this class, return null and leave sessionId untouched.
            if (a_2.b(SessionTracker::class.java)) {
                return null
            }

            try {
                if (sessionId == null) {
                    // Created on the first call, then reused by every later call.
                    UUID.randomUUID().toString().also { sessionId = it }
                }
                return sessionId
            } catch (th: Throwable) {
                // Any throwable goes to a_2.a and becomes a null id instead of propagating.
                a_2.a(th, SessionTracker::class.java)
                return null
            }
        }
    }

    fun dispatch(eventName: String) {
        if (a_2.b(this)) {
            return
        }

        try {
            // running is never reset in this class, so only the first dispatch queues work.
            if (running) {
                return
            }
            running = true

            k_2.e().execute(c_2(eventName, 20))
        } catch (th: Throwable) {
            a_2.a(th, this)
            return
        }


    }
}
