package app.device

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.core.net.toUri
import app.config.AssetOrigin
import app.quasator.AuthTokenStore

// Streams audio from the remote data repository
class AirHornPlayer(private val context: Context) {
    /**
     * Token is read once at construction, so every later play call sends that same value.
     */
    private val authToken: String = AuthTokenStore(context).authToken
    var player: MediaPlayer? = null

    fun play(url: String, onPrepared: () -> Unit, onError: Runnable) {
        // Each call releases the previous player and builds a new one in the field.
        player?.release()
        player = MediaPlayer()
        player?.apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setOnErrorListener(ErrorListener(this@AirHornPlayer, onError))

            // The relative path is appended to a repository base on the asset host.
            val fullUrl = "${AssetOrigin.value}/sample-org/sample-assets/main/$url"

            setDataSource(
                context,
                fullUrl.toUri(),
                mapOf(
                    "Accept" to "application/vnd.github.v3.raw",
                    "Authorization" to "token $authToken"
                )
            )
        }

        // Asynchronous prepare keeps network buffering off the calling thread.
        player?.prepareAsync() // prepare in background
        player?.setOnPreparedListener(PreparedListener(onPrepared))
    }
}
