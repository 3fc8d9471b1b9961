/*
 * Script object named internal.platform that registers a getVersion function reference; its own
 * call returns UNDEFINED whatever arguments it gets.
 */
package unnamed;

import java.util.List;

public final class InternalPlatformObject extends JsObject {
    public InternalPlatformObject() {
        super("internal.platform");
        super.functions.put("getVersion", new FunctionReference(this, "getVersion"));
    }

    @Override // unnamed.JsObject
    public final JsValue call(JsContext jsContext, List<JsValue> list) {
        return JsValue.UNDEFINED;
    }
}
