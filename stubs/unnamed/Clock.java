// Stands in for media3's Clock: the elapsed real time in milliseconds.
package unnamed;

public interface Clock {
    long now();
}
