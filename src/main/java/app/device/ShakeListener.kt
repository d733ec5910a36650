/*
 * Turns accelerometer readings into shake events: the acceleration vector's length in g must
 * exceed 2.7, and at least 200 ms must have passed since the last reported shake.
 */
package app.device

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import kotlin.math.sqrt

class ShakeListener(private val onShake: () -> Unit) : SensorEventListener {
    // Cooldown in milliseconds
    private var minIntervalMillis: Long = 200
    private var lastShakeTime: Long = 0L

    override fun onSensorChanged(event: SensorEvent) {
        val (ax, ay, az) = event.values

        // Convert to G-force
        val gX = ax / 9.80665f
        val gY = ay / 9.80665f
        val gZ = az / 9.80665f

        // Gravity is included, so a device at rest gives about 1 g, e.g. (0, 0, 9.81) gives 1.0,
        // and only strong motion passes the threshold.
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
        // Acceleration threshold in g (gravity units)
        if (gForce > 2.7f) {
            val now = System.currentTimeMillis()
            if (lastShakeTime + minIntervalMillis > now) {
                return
            }
            lastShakeTime = now
            onShake()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
