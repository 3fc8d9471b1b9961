package unnamed

/**
 * The map behind a BackedValueSet: the value view reads and removes through it.
 */
interface BackingMap<K, V> {
    val size: Int

    fun isEmpty(): Boolean

    fun containsValue(value: V): Boolean

    fun removeValue(value: V): Boolean

    fun valueIterator(): MutableIterator<V>

    fun clear()

    /** Throws UnsupportedOperationException when the map is read-only. */
    fun ensureMutable()
}
