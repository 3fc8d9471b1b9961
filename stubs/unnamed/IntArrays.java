// Stands in for media3's Util.castNonNull for int arrays (androidx.media3.common.util).
package unnamed;

public final class IntArrays {
    private IntArrays() {
    }

    public static int[] castNonNull(int[] value) {
        return value;
    }
}
