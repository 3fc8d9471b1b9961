/*
 * State source that can also apply transition actions and can return a frozen StateStore of the
 * same state type.
 */
package unnamed

interface StateStore<S : Any> : StateSource<S> {
  fun applyAction(action: Transition.Action): Transition

  fun freeze(): StateStore<S>
}
