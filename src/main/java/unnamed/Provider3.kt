/*
 * Declares a single method that produces a Result2 value on demand.
 */
package unnamed

interface Provider3 {
    fun provide(): Result2
}
