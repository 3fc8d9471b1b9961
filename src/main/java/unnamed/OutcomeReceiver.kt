/*
 * Wraps a coroutine continuation as a platform OutcomeReceiver using ContinuationOutcomeReceiver.
 */
package unnamed

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation

fun <R, E: Throwable> Continuation<R>.toOutcomeReceiver(): OutcomeReceiver<R, E> =
    ContinuationOutcomeReceiver(this)
