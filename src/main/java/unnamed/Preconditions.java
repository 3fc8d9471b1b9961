/*
 * Static checks that throw standard unchecked exceptions: NullPointerException for a null
 * reference, IllegalArgumentException for a false argument test, and IllegalStateException for a
 * false state test or a missing builder requirement.
 */
package unnamed;

/**
 * Argument, state and null checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        // The reference is returned so the check can wrap an assignment, as in this.x =
        // checkNotNull(x).
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /** A builder's required module must have been set before build(). */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            // The message uses the canonical name, so a missing unnamed.Foo reads "unnamed.Foo
            // must be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // A null message becomes the text "null" through String.valueOf.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
