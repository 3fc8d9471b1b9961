package unnamed

/**
 * What a Source is attached to.
 */
interface Callback3
