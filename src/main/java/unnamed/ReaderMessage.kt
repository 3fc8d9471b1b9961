package unnamed

/**
 * The API's final answer to an exchange: its message and the result as JSON text.
 */
class ReaderMessage(val message: String?, private val body: String) {
    fun text(): String = body
}
