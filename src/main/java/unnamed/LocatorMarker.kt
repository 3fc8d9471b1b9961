/*
 * Empty class whose simple name CallerLocator passes to StackTraces.find as a search key.
 */
package unnamed

internal class LocatorMarker
