/*
 * Finds the first EnumValue whose toString equals the receiver, or returns null.
 */
package unnamed

fun String.fromString(): EnumValue? = EnumValue.entries.firstOrNull { it.toString() == this }
