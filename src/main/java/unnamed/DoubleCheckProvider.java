package unnamed;

/**
 * A provider implementation that memoizes another provider using double-check synchronization.
 */
public final class DoubleCheckProvider<T>
        implements Provider2<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile Object instance = UNINITIALIZED;
    private volatile Provider2<T> provider;

    private DoubleCheckProvider(Provider2<T> provider) {
        this.provider = provider;
    }

    /**
     * Returns a {@link Provider2} that caches the value from the given delegate provider.
     */
    public static <P extends Provider2<T>, T> Provider2<T> doubleCheck(P provider) {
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
