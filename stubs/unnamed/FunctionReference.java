// Stands in for the measurement SDK's script interpreter reference to one named function of a native object.
package unnamed;

public final class FunctionReference implements JsValue {
    private final JsObject owner;
    private final String name;

    public FunctionReference(JsObject owner, String name) {
        this.owner = owner;
        this.name = name;
    }
}
