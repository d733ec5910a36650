/*
 * Runs a Runnable on any MediaPlayer error and returns true, so the player skips its completion
 * listener.
 */
package app.device

import android.media.MediaPlayer

/**
 * Runs onError when the player fails, and reports the error as handled.
 */
class ErrorListener(private val player: AirHornPlayer, private val onError: Runnable) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        onError.run()
        return true
    }
}
