/*
 * Receives session events one at a time through a single callback.
 */
package unnamed

interface EventListener3 {
    fun onEvent(event: SessionEvent)
}
