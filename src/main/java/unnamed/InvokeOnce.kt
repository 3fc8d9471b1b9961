/*
 * Wraps a cancellation handler so that it runs at most once, even when called concurrently.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

private class InvokeOnce(
    private val handler: (Throwable?) -> Unit
) : CancelHandler() {
    @Volatile
    private var `_invoked$volatile`: Int = 0
    override val isInvokeOnce: Boolean get() = true
    override fun invokeOnce(cause: Throwable?) {
        // compareAndSet moves the volatile flag from 0 to 1 atomically, so only the first caller
        // runs handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        // Updater for the invoked flag, looked up by field name
        private val invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnce::class.java, "_invoked\$volatile")
    }
}
