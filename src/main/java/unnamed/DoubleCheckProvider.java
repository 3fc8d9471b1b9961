package unnamed;

import javax.inject.Provider;

/**
 * A provider implementation that memoizes another provider using double-check synchronization.
 */
public final class DoubleCheckProvider<T>
        implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> provider;

    private DoubleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate provider.
     */
    public static <P extends Provider<T>, T> Provider<T> doubleCheck(P provider) {
        Preconditions.checkNotNull(provider);
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        return new DoubleCheckProvider<T>(provider);
    }

    /**
     * Throws an exception if an already memoized instance is not the same (using {@code ==}) as the
     * newly retrieved instance; otherwise returns the newly retrieved instance.
     */
    public static Object checkNotRecursive(Object previous, Object current) {
        if (previous != UNINITIALIZED && previous != current) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + previous
                            + " & "
                            + current
                            + ". This is likely due to a circular dependency.");
        }
        return current;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {

        Object localInstance = instance;
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    localInstance = provider.get();
                    // Replace reference to instance, to remove dep on provider (for GC)
                    // while checking for recursion resolution.
                    instance = checkNotRecursive(instance, localInstance);
                    // clear out provider
                    provider = null;
                }
            }
        }
        return (T) localInstance;
    }
}
