// Stands in for the measurement SDK's script interpreter value type.
package unnamed;

public interface JsValue {
    JsValue UNDEFINED = new JsValue() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
