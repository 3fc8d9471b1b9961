/*
 * Declares a source of T values that takes a Subscriber<T> through subscribe.
 */
package unnamed;

public interface DataSource2<T> {

    void subscribe(Subscriber<T> subscriber);
}
