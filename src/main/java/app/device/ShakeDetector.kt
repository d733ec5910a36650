/*
 * Registers a ShakeListener for the default accelerometer at UI rate as soon as it is constructed,
 * and forwards each detected shake to onShake; nothing here unregisters it.
 */
package app.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

class ShakeDetector(
    context: Context, private val onShake: () -> Unit
) {
    var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    var sensorListener: ShakeListener? = null


    init {

        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // Without an accelerometer, sensorManager is set to null and sensorListener stays null, so
        // no shake is ever reported.
        if (accelerometer == null) {
            // No accelerometer on this device
            sensorManager = null
        } else {
            sensorListener = ShakeListener { onShake() }
            sensorManager?.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

}
