/*
 * Declares a named source that reports through an attached Callback3.
 */
package unnamed

interface Source {
    fun name(): String
    fun attach(callback: Callback3)
}
