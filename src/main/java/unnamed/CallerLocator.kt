/*
 * Captures the current stack with a fresh Exception and lets StackTraces.find choose a frame,
 * keyed by LocatorMarker's simple name.
 */
package unnamed

class CallerLocator {

  fun callerLocation(): StackTraceElement {
    return StackTraces.find(Exception(), LocatorMarker::class.java.simpleName)
  }
}
