package unnamed

/**
 * A value resolved on demand (OptimalStringValue2, StableStringValue); Info is its version, an
 * optional setting and its stability level.
 */
abstract class Signal<T> {
    abstract fun resolveValue(): T

    class Info(val version: Versioning.Version, val extra: Any?, val stability: StabilityLevel)
}

/** Signal versions. */
class Versioning {
    enum class Version { V_1, V_2 }
}

/** How stable a Signal's value is. */
enum class StabilityLevel { OPTIMAL, STABLE }
