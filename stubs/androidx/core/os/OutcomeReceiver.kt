// Stand-in for androidx.core 1.9's Continuation.asOutcomeReceiver (core stays at 1.6.0 here): the platform receiver resumes the continuation with the result or the error.
package androidx.core.os

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

fun <R, E : Throwable> Continuation<R>.asOutcomeReceiver(): OutcomeReceiver<R, E> =
    object : OutcomeReceiver<R, E> {
        override fun onResult(result: R) = resume(result)
        override fun onError(error: E) = resumeWithException(error)
    }
