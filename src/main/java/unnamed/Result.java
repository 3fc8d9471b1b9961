package unnamed;

/** The value a payment SDK request produced, read when the listener asks for it. */
public interface Result<T> {
    T get();

    default T getValue() {
        return get();
    }
}
