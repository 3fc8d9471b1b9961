/*
 * Base set whose size is pinned to whatever elementCount returns, and subclasses cannot override
 * size.
 */
package unnamed

import java.util.AbstractSet

abstract class CountedAbstractSet<E> protected constructor() : AbstractSet<E>(), MutableSet<E> {

  abstract fun elementCount(): Int

  final override val size: Int
    get() = elementCount()
}
