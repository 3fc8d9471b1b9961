package unnamed

/**
 * Builds marker frames for stack traces: a frame at the place the throwable was made, named after
 * the marker, so the marker class need never run.
 */
internal object StackTraces {
    fun find(exception: Throwable, marker: String): StackTraceElement = with(exception.stackTrace[0]) {
        StackTraceElement("\b\b\b($marker", "\b", fileName, lineNumber)
    }
}
