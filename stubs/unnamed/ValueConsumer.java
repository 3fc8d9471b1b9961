// Stands in for media3's Consumer (androidx.media3.common.util): takes a value.
package unnamed;

public interface ValueConsumer<V> {
    void accept(V value);
}
