/*
 * SessionModifier that holds an optional string and, on apply, sets it as the session title. A
 * null value leaves the title unchanged. All methods synchronize on this object, so apply sees
 * either the old or the new value and never a partial update.
 */
package unnamed;

public class ValueWriter extends SessionModifier {
    private String value;

    @Override
    public synchronized void apply(Session session, String tag) {
        // After clearValue, or when constructed with null, apply does nothing.
        if (this.value != null) {
            session.setTitle(this.value);
        }
    }

    public synchronized void clearValue() {
        this.value = null;
    }

    public synchronized void setValue(String value) {
        this.value = value;
    }

    public ValueWriter(String value) {
        this.value = value;
    }
}
