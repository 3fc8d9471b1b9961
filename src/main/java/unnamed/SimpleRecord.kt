/*
 * Declares a concrete BaseRecord subclass that adds no members.
 */
package unnamed

internal class SimpleRecord : BaseRecord()
