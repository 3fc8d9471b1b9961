/*
 * Serializes messages by joining each message's prefix, content and suffix in order, with no
 * separators; an empty list gives an empty string.
 */
package unnamed

class MessageList(
  override val value: List<Message>
) : Payload<List<Message>>() {
  override fun serialize(): String {
    val builder = StringBuilder()
    for(message in value) {
      builder.append("${message.prefix}${message.content}${message.suffix}")
    }
    return builder.toString()
  }


  companion object {
    private val DEFAULT_OPTIONS = Payload.Options(Format.Version.V_2, null, Stability.STABLE)
  }
}
