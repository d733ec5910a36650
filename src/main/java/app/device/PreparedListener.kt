/*
 * Forwards MediaPlayer's prepared callback to a Kotlin lambda, without passing on which player
 * became ready.
 */
package app.device

import android.media.MediaPlayer

/**
 * Tells the caller that the stream is ready; playback starts on the next press.
 */
class PreparedListener(private val onPrepared: () -> Unit) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        onPrepared()
    }
}
