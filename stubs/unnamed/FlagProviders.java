// Stands in for the Suppliers helper Play services' measurement flags use (memoized supplier of one flags object).
package unnamed;

import com.google.common.base.Supplier;

public final class FlagProviders {
    private FlagProviders() {
    }

    /** A provider that always hands back the given flags object. */
    public static <T> Supplier<T> of(T value) {
        return () -> value;
    }
}
