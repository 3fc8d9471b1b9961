// Stands in for the measurement SDK's script interpreter native object: a named callable with named functions.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class JsObject implements JsValue {
    protected final String name;
    protected final Map<String, JsValue> functions = new HashMap<>();

    protected JsObject(String name) {
        this.name = name;
    }

    public abstract JsValue call(JsContext context, List<JsValue> arguments);
}
