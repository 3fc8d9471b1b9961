// Stands in for media3's Util (androidx.media3.common.util): castNonNull, and sdkInt (SDK_INT).
package unnamed;

public final class IntArrays {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;

    private IntArrays() {
    }

    public static int[] castNonNull(int[] value) {
        return value;
    }
}
