/*
 * Joins readable and writable value contracts behind one mutable, typed value property.
 */
package unnamed

interface ValueHolder<T> : ReadableValue, WritableValue {
    var value: T
}
