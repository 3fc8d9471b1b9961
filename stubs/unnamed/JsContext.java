// Stands in for the measurement SDK's script interpreter scope a function is called in.
package unnamed;

public final class JsContext {
}
