// Stands in for media3's Assertions checkState/checkArgument (androidx.media3.common.util).
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
