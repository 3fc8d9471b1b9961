/*
 * Configurable value that resolves to its fixed string. Its companion defines an OPTIMAL-kind
 * config at schema version 1.
 */
package unnamed

class OptimalStringValue(val value: String) : ConfigurableValue<String>() {
  override fun resolve(): String = value

  companion object {
    private val DEFAULT_CONFIG = ConfigurableValue.Config(SchemaVersion.Version.V_1, null, ValueKind.OPTIMAL)
  }
}
