package unnamed

/**
 * A value resolved on demand (OptimalStringValue, UniqueStringValue); Config is its schema
 * version, an optional setting and its kind.
 */
abstract class ConfigurableValue<T> {
    abstract fun resolve(): T

    class Config(val version: SchemaVersion.Version, val extra: Any?, val kind: ValueKind)
}

/** ConfigurableValue schema versions. */
class SchemaVersion {
    enum class Version { V_1 }
}

/** The kinds of ConfigurableValue. */
enum class ValueKind { OPTIMAL, UNIQUE }
