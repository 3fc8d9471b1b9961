/*
 * Pairs a throwable with a coroutine context and forwards every lookup, fold and key removal to
 * the wrapped context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CauseContext(@JvmField val cause: Throwable, private val context: CoroutineContext) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = context[key]

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = context.fold(initial, operation)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = context.minusKey(key)

    /**
     * The combined context is built from the wrapped context alone, so the cause does not carry
     * over.
     */
    override fun plus(other: CoroutineContext): CoroutineContext = context.plus(other)
}
