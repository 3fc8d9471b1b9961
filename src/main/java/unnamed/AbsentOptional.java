/*
 * Every call to instance() returns this one object under whatever type the caller asks for, and
 * isPresent reports false on it.
 */
package unnamed;

/**
 * The one empty Optional2; get throws.
 */
final class AbsentOptional extends Optional2<Object> {
    private static final AbsentOptional INSTANCE = new AbsentOptional();

    private AbsentOptional() {
    }

    @SuppressWarnings("unchecked")
    static <T> Optional2<T> instance() {
        // The unchecked cast cannot go wrong in use, because the object holds no value of any type
        // for get to return.
        return (Optional2<T>) INSTANCE;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public boolean isPresent() {
        return false;
    }
}
