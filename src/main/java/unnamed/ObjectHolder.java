/*
 * Wraps an arbitrary object behind an abstract get; of returns a SimpleObjectHolder around the
 * given object.
 */
package unnamed;

public abstract class ObjectHolder {
    public abstract Object get();

    public static ObjectHolder of(Object obj) {
        return new SimpleObjectHolder(obj);
    }
}
