package unnamed

/**
 * The outcome of a cryptogram request: the cryptogram, or why it failed.
 */
sealed class CryptogramResult {
    data class Success(val value: Any?) : CryptogramResult()

    data class Failure(val message: String?) : CryptogramResult()
}
