package unnamed

/** A value that can be read. */
interface ReadableValue

/** A value that can be written. */
interface WritableValue
