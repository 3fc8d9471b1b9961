package unnamed

import android.os.OutcomeReceiver

/**
 * Adapts this continuation so an Android OutcomeReceiver can resume it.
 */
fun <R, E: Throwable> Continuation<R>.toOutcomeReceiver(): OutcomeReceiver<R, E> =
    ContinuationOutcomeReceiver(this)
