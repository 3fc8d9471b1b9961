/*
 * toString delegates to the subclass's getValue, so a null value throws NullPointerException.
 */
package unnamed;

public abstract class AbstractDescribable {

    protected AbstractDescribable() {}

    protected abstract Object getValue();

    @Override
    public String toString() {
        return getValue().toString();
    }
}
