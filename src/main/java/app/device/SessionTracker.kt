package app.device

import android.hardware.SensorManager
import app.core.ActionRunnable
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class SessionTracker {
    companion object {
        private val instance = SessionTracker()
        private val eventSink = EventSink()
        private val enabled = AtomicBoolean(true)
        private val started = AtomicBoolean(false)
        private var sessionId: String? = null
        /** The checking flag that the queued check (ActionRunnable kind 20) clears when it ends. */
        private var running: Boolean
            get() = s6.b_2.h
            set(value) { s6.b_2.h = value }
        private var viewIndexer: ViewIndexer? = null
        private var sensorManager: SensorManager? = null

        @JvmStatic
        fun getSessionId(): String? {
            // When CrashShieldHandler.isObjectCrashing holds for this class, return null and leave sessionId untouched.
            if (CrashShieldHandler.isObjectCrashing(SessionTracker::class.java)) {
                return null
            }

            try {
                if (sessionId == null) {
                    // Created on the first call, then reused by every later call.
                    UUID.randomUUID().toString().also { sessionId = it }
                }
                return sessionId
            } catch (th: Throwable) {
                // Any throwable goes to CrashShieldHandler.handleThrowable and becomes a null id instead of propagating.
                CrashShieldHandler.handleThrowable(th, SessionTracker::class.java)
                return null
            }
        }
    }

    fun checkCodelessSession(applicationId: String) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            // One check at a time: a call while one is queued or running is dropped.
            if (running) {
                return
            }
            running = true

            FacebookSdk.getExecutor().execute(ActionRunnable(applicationId, 20))
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
            return
        }


    }
}
