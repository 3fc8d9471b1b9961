package unnamed

/**
 * @param <E> The type of the values passed to [map].
 */
interface ErrorConverter<E> {
    /**
     * Check whether the provided throwable is accepted.
     */
    fun accepts(throwable: Throwable): Boolean

    /**
     * Take an instance of {@code <E>} and return the result.
     * @param element The value to pass on
     */
    fun map(element: E): Any?
}
