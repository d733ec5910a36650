/*
 * Vibrates the device once for five minutes at default amplitude, using VibrationEffect from API
 * 26 and the older duration call below that.
 */
package app.device

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class Vibrations(context: Context) {
    val vibrator: Vibrator by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun vibrate() {
        // Devices without a vibrator are skipped silently.
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(5 * 60 * 1000L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                // Fallback for older versions
                vibrator.vibrate(5 * 60 * 1000L)
            }
        }
    }
}
