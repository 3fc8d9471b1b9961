// Stand-in for Guava's ListenableFuture (com.google.common.util.concurrent; the tree names it
// unnamed.ListenableFuture), as CameraX returns it: a result with listeners run on a given executor once done.
package unnamed;

import java.util.concurrent.Executor;

public interface ListenableFuture<V> {
    void addListener(Runnable listener, Executor executor);

    V get();

    /** A future already done with value. */
    static <V> ListenableFuture<V> immediate(V value) {
        return new ListenableFuture<V>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public V get() {
                return value;
            }
        };
    }
}
