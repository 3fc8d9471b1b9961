/*
 * Presents the values of a BackingMap as a mutable set view. Reads, iteration and removals go
 * straight to the map, and add or addAll always throw UnsupportedOperationException.
 */
package unnamed

class BackedValueSet<V>(private val backing: BackingMap<*, V>) : CountedAbstractSet<V>() {

  override fun add(element: V): Boolean {
    throw UnsupportedOperationException()
  }

  override fun addAll(elements: Collection<V>): Boolean {
    throw UnsupportedOperationException()
  }

  override fun iterator(): MutableIterator<V> = backing.valueIterator()

  override fun clear() = backing.clear()

  override fun remove(element: V): Boolean = backing.removeValue(element)

  override fun contains(element: V): Boolean = backing.containsValue(element)

  /**
   * Counts map entries, so two keys sharing one value add two to the size.
   */
  override fun elementCount(): Int = backing.size

  override fun isEmpty(): Boolean = backing.isEmpty()

  /**
   * Both bulk operations call ensureMutable on the map before AbstractSet's own loop, which
   * removes through remove or the map's value iterator.
   */
  override fun removeAll(elements: Collection<V>): Boolean {
    backing.ensureMutable()
    return super.removeAll(elements)
  }

  override fun retainAll(elements: Collection<V>): Boolean {
    backing.ensureMutable()
    return super.retainAll(elements)
  }
}
