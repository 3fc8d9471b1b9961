/*
 * Three states named after a coroutine's lifecycle: suspended, undecided, resumed.
 */
package unnamed

enum class CoroutineState {
  COROUTINE_SUSPENDED,
  UNDECIDED,
  RESUMED,
}
