package button.craft.ideas.service

import analytics.AnalyticsTracker
import button.craft.ideas.data.model.BrokenMode
import java.io.File

class ShakeQuasaTorFunction(private val receiver: BrokenOverlayService) : () -> Unit {
    override fun invoke() {
        // Only SHAKE mode reacts to a shake. In any other mode this callback does nothing, and the
        // sensor listener stays registered.
        if (receiver.brokenMode == BrokenMode.SHAKE) {
            AnalyticsTracker.logEvent(receiver.applicationContext, "event_shake_to_play_broken_screen", null)
            receiver.playBrokenSound()
            val path =
                File(
                    File(
                        receiver.applicationContext.getExternalFilesDir("QuasaTor"),
                        "Photos"
                    ), "${receiver.quasaTor?.name.orEmpty()}.png"
                )
            // A PNG already saved under QuasaTor/Photos is used first. Otherwise the screen's
            // URL is used.
            val isExists = path.exists()
            if (isExists) {
                // The flag tells updateOverlay whether the first argument is a local file path or
                // the URL.
                receiver.updateOverlay(path.absolutePath, isExists)
            } else {
                receiver.updateOverlay(receiver.quasaTor?.screenUrl.orEmpty(), isExists)
            }
            // Stop listening for shakes once the broken screen has been shown
            val sensorHelper = receiver.sensorHelper
            sensorHelper.sensorManager?.unregisterListener(sensorHelper.sensorListener)
        }
    }

}
