/*
 * get returns the very reference given to the constructor, null included.
 */
package unnamed;

/**
 * Holds one object as given.
 */
final class SimpleObjectHolder extends ObjectHolder {
    private final Object object;

    SimpleObjectHolder(Object object) {
        this.object = object;
    }

    @Override
    public Object get() {
        return object;
    }
}
