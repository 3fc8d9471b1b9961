package unnamed

/**
 * The API's count of the messages of an exchange; the reader's next message carries value() + 1.
 */
class MessageCounter(private val count: Int) {
    fun value(): Int = count
}
