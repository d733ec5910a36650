package app.measurement

import android.net.Uri
import android.view.InputEvent
import futures.asListenableFuture
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import measurement.MeasurementApi as MeasurementClient

/**
 * Every implementation method wraps its delegate call the same way, so a change to that wrapping
 * in one method should be matched in the others.
 */
abstract class MeasurementApi {
    /**
     * This class provides API interface for managing measurements.
     */
    class MeasurementApiImpl(val delegate: MeasurementClient) : MeasurementApi() {
        /**
         * The status Int comes straight from the delegate; no codes are mapped here.
         */
        override fun getMeasurementApiStatusAsync(): ListenableFuture<Int> {
            return CoroutineScope(Dispatchers.Default).async {
                delegate.getMeasurementApiStatus()
            }.asListenableFuture()
        }

        /**
         * inputEvent may be null and is passed to the delegate unchanged.
         */
        override fun registerSourceAsync(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                delegate.registerSource(attributionSource, inputEvent)
            }.asListenableFuture()
        }

        /**
         * Registers the given trigger.
         *
         * @param trigger the trigger [Uri].
         */
        fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit> {
            // Not declared on the abstract base, so callers need a MeasurementApiImpl reference to
            // reach it.
            return CoroutineScope(Dispatchers.Default).async {
                delegate.registerTrigger(trigger)
            }.asListenableFuture()
        }

        /**
         * Always throws [NullPointerException].
         *
         * @param deletionRequest deletion parameters
         */
        fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        /**
         * Always throws [NullPointerException].
         *
         * @param request web source params
         */
        fun registerWebSource(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        /**
         * Always throws [NullPointerException].
         *
         * @param request web trigger params
         */
        fun registerWebTrigger(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }
    }

    /**
     * Returns the measurement API status.
     *
     * @return the API status code.
     */
    abstract fun getMeasurementApiStatusAsync(): ListenableFuture<Int>


    /**
     * Registers an attribution source.
     *
     * @param attributionSource the source [Uri].
     * @param inputEvent the [InputEvent] that came with the source, if any.
     */
    abstract fun registerSourceAsync(
        attributionSource: Uri, inputEvent: InputEvent?
    ): ListenableFuture<Unit>

}
