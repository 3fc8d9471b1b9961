package unnamed

/**
 * A value that serializes itself to a string (MessageList); Options are its format version,
 * an optional setting and its stability. CounterEntry carries one.
 */
abstract class Payload<T> {
    abstract val value: T

    abstract fun serialize(): String

    class Options(val version: Format.Version, val extra: Any?, val stability: Stability)
}

/** Payload format versions. */
class Format {
    enum class Version { V_2 }
}

/** How stable a Payload's value is. */
enum class Stability { STABLE }

/** One message of a MessageList: its content between a prefix and a suffix. */
class Message(val prefix: String, val content: String, val suffix: String)
