/*
 * A Signal that always resolves to its constructor string and carries V_2 STABLE info.
 */
package unnamed

class StableStringValue(val value: String) : Signal<String>() {

    override fun resolveValue(): String {
        return value
    }

    companion object {
        private val stableConfig = Signal.Info(Versioning.Version.V_2, null, StabilityLevel.STABLE)
    }
}
