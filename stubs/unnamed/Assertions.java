// Stands in for media3's Assertions (androidx.media3.common.util), under its shrunk member names:
// e = checkNotNull, f = checkState.
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static <T> T e(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void f(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
