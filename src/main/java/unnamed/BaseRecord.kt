package unnamed

/**
 * Base of the records (SimpleRecord).
 */
internal open class BaseRecord
