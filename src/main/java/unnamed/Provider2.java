package unnamed;

/**
 * Supplies an instance of T; the component's factories and cached providers are all of this type.
 */
public interface Provider2<T> {
    T get();
}
