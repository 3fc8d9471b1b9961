/*
 * Sealed base for message types that each render themselves as text.
 */
package unnamed

sealed class MessageSource<T> {
    abstract fun render(): String
}
