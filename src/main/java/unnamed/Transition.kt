package unnamed

/**
 * The result of applying an Action to a StateStore.
 */
class Transition {
    interface Action
}
