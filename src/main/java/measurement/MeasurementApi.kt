/*
 * Wraps the Privacy Sandbox attribution MeasurementManager in suspend functions. The abstract
 * class declares calls for API status and for source and trigger registration.
 * DefaultMeasurementApi implements them by suspending in suspendCancellableCoroutine and giving
 * the platform an OutcomeReceiver built from the continuation, so each call resumes with the
 * platform's result or throws its error.
 */
package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent

import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest as DeletionParams
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest as WebSourceRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest as WebTriggerRequest

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementApi {

    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    /**
     * NewApi is suppressed, so nothing here checks that the device's API level provides
     * MeasurementManager before it is used.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class DefaultMeasurementApi(
        context: Context
    ) : MeasurementApi() {

        // getSystemService returns null where the service is unavailable, and the !! then throws
        // NullPointerException while this class is being constructed.
        private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

        override suspend fun getMeasurementApiStatus(): Int {
            // Runnable::run as the executor delivers the outcome on whatever thread the platform
            // calls back on, without switching threads; the resumed value is the status integer.
            return suspendCancellableCoroutine { continuation ->
                manager.getMeasurementApiStatus(Runnable::run, continuation.asOutcomeReceiver())
            }
        }

        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // The result is typed Any and discarded; the call only suspends until the platform
            // reports success, or resumes with its exception.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(
                    attributionSource,
                    inputEvent,
                    Runnable::run,
                    continuation.asOutcomeReceiver()
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            // Follows the same pattern as registerSource, for a trigger URI alone.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(
                    trigger,
                    Runnable::run,
                    continuation.asOutcomeReceiver()
                )
            }
        }

        // Not supported in this build: always throws
        fun buildDeletionRequest(): DeletionRequest {
            DeletionRequest.Builder()
            throw NullPointerException()
        }

        suspend fun deleteRegistrations(deletionParams: DeletionParams) {
            suspendCancellableCoroutine<Any> {
                buildDeletionRequest()
            }
        }

        // Not supported in this build: always throws
        fun buildWebTriggerRegistrationRequest(): WebTriggerRegistrationRequest {
            throw NullPointerException()
        }

        suspend fun registerWebTriggers(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Any> {
                buildWebTriggerRegistrationRequest()
            }
        }

        // Not supported in this build: always throws
        fun buildWebSourceRegistrationRequest(): WebSourceRegistrationRequest {
            throw NullPointerException()
        }

        suspend fun registerWebSources(request: WebSourceRequest) {
            suspendCancellableCoroutine<Any> {
                buildWebSourceRegistrationRequest()
            }
        }
    }
}
