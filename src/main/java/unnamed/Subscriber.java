package unnamed;

/**
 * Receives what a DataSource2 publishes.
 */
public interface Subscriber<T> {
}
