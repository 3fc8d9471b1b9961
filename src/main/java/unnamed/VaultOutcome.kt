package unnamed

/**
 * The outcome of a secret-vault operation: its value, or why it failed.
 */
sealed class VaultOutcome<out T : Any> {
    data class Success<out T : Any>(val value: T) : VaultOutcome<T>()

    data class Failure<out T : Any>(val message: String?) : VaultOutcome<T>()
}
