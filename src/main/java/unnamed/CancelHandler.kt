package unnamed

/**
 * A handler run when a job is cancelled or completes; InvokeOnce runs its lambda at most once.
 */
internal abstract class CancelHandler {
    open val isInvokeOnce: Boolean
        get() = false

    abstract fun invokeOnce(cause: Throwable?)
}
