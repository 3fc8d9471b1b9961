package unnamed

/**
 * Something that holds a state of type S.
 */
interface StateSource<S : Any>
