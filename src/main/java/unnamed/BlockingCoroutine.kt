/*
 * Runs a coroutine to completion by parking one thread: joinBlocking drains an optional event loop
 * between parks, and the override below unparks that thread when it is signalled from any other
 * thread; the result is then returned or its failure rethrown.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

internal class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true, true) {
    override fun m0(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        q1.a()
        try {
            // The use count is raised before the loop and lowered in the finally block, so it
            // stays balanced even when an interrupt or an event throws.
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    @Suppress("DEPRECATION")
                    if (Thread.interrupted()) throw InterruptedException().also { G(it) }
                    // With no event loop the park has no time limit, so only an unpark or an
                    // interrupt wakes the thread.
                    val parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    if (isCompleted) break
                    q1.a()
                    LockSupport.parkNanos(this, parkNanos)
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            q1.a()
        }
        // now return result
        val state = getState().unboxState()
        (state as? CompletedExceptionally)?.let { throw it.cause }
        return state as T
    }

    // Wakes the blocked thread unless it is the calling one
    override fun A(state: Any?) {
        if (Thread.currentThread() != blockedThread) {
            q1.a()
            LockSupport.unpark(blockedThread)
        }
    }
}
