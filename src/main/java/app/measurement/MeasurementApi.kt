package app.measurement

import android.net.Uri
import android.view.InputEvent
import measurement.DeletionParams
import measurement.MeasurementClient
import measurement.WebSourceRequest
import measurement.WebTriggerRequest
import of.a0_2
import of.k0_2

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
        override fun getMeasurementApiStatusAsync(): aa.a_2<Int> {
            return v6.j.g(w6.a_2.e(a0_2.a(k0_2.a)) {
                delegate.getMeasurementApiStatus()
            })
        }

        /**
         * inputEvent may be null and is passed to the delegate unchanged.
         */
        override fun registerSourceAsync(
            attributionSource: Uri,
            inputEvent: InputEvent?
        ): aa.a_2<Unit> {
            return v6.j.g(w6.a_2.e(a0_2.a(k0_2.a)) {
                delegate.registerSource(attributionSource, inputEvent)
            })
        }

        /**
         * Registers the given trigger.
         *
         * @param trigger the trigger [Uri].
         */
        fun registerTriggerAsync(trigger: Uri): aa.a_2<Unit> {
            // Not declared on the abstract base, so callers need a MeasurementApiImpl reference to
            // reach it.
            return v6.j.g(w6.a_2.e(a0_2.a(k0_2.a)) {
                delegate.registerTrigger(trigger)
            })
        }

        /**
         * Always throws [NullPointerException].
         *
         * @param deletionRequest deletion parameters
         */
        fun deleteRegistrations(deletionRequest: DeletionParams): aa.a_2<Unit> {
            throw NullPointerException()
        }

        /**
         * Always throws [NullPointerException].
         *
         * @param request web source params
         */
        fun registerWebSource(request: WebSourceRequest): aa.a_2<Unit> {
            throw NullPointerException()
        }

        /**
         * Always throws [NullPointerException].
         *
         * @param request web trigger params
         */
        fun registerWebTrigger(request: WebTriggerRequest): aa.a_2<Unit> {
            throw NullPointerException()
        }
    }

    /**
     * Returns the measurement API status.
     *
     * @return the API status code.
     */
    abstract fun getMeasurementApiStatusAsync(): aa.a_2<Int>


    /**
     * Registers an attribution source.
     *
     * @param attributionSource the source [Uri].
     * @param inputEvent the [InputEvent] that came with the source, if any.
     */
    abstract fun registerSourceAsync(
        attributionSource: Uri, inputEvent: InputEvent?
    ): aa.a_2<Unit>

}
