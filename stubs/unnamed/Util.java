// Stands in for media3's Util (androidx.media3.common.util): equal and nullToEmpty.
package unnamed;

public final class Util {
    private Util() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
