// Stands in for media3's Consumer: takes each value handed on.
package unnamed;

public interface ValueConsumer<T> {
    void accept(T value);
}
