package unnamed

/**
 * The value View.attachTag keeps on a view.
 */
class TagValue
