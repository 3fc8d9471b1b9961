/*
 * A Signal that always resolves to the string it was constructed with.
 */
package unnamed

class OptimalStringValue2(val value: String) : Signal<String>() {

    override fun resolveValue(): String {
        return value
    }

    companion object {
        private val optimalConfig = Signal.Info(Versioning.Version.V_1, null, StabilityLevel.OPTIMAL)
    }
}
