/*
 * Represents a value that may be absent: of wraps a value after Guava's null check, so null fails
 * with NullPointerException, and absent returns the instance supplied by AbsentOptional.
 */
package unnamed;

import java.io.Serializable;

public abstract class Optional2<T> implements Serializable {
    public abstract T get();

    public abstract boolean isPresent();

    public static <T> Optional2<T> of(T t) {
        return new PresentOptional<>(com.google.common.base.Preconditions.checkNotNull(t));
    }

    public static <T> Optional2<T> absent() {
        return AbsentOptional.instance();
    }

    /**
     * Package-private, so subclasses can only be declared in this package.
     */
    Optional2() {
    }
}
