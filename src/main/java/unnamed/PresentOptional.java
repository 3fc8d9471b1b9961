/*
 * isPresent is always true and get returns the stored reference. The constructor does not check
 * for null, so callers must pass a non-null value.
 */
package unnamed;

/**
 * An Optional2 holding a non-null value.
 */
final class PresentOptional<T> extends Optional2<T> {
    private final T reference;

    PresentOptional(T reference) {
        this.reference = reference;
    }

    @Override
    public T get() {
        return reference;
    }

    @Override
    public boolean isPresent() {
        return true;
    }
}
