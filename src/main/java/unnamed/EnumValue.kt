package unnamed

/**
 * The enum String.fromString looks up by toString(); nothing in the tree names its constants.
 */
enum class EnumValue
