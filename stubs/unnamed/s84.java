// Stands in for media3's Util (androidx.media3.common.util), under its shrunk names:
// O0 = scaleLargeTimestamp(timestamp, multiplier, divisor).
package unnamed;

import java.math.BigInteger;

public final class s84 {
    private s84() {
    }

    public static long O0(long timestamp, long multiplier, long divisor) {
        if (divisor >= multiplier && divisor % multiplier == 0) {
            return timestamp / (divisor / multiplier);
        } else if (divisor < multiplier && multiplier % divisor == 0) {
            return timestamp * (multiplier / divisor);
        }
        return BigInteger.valueOf(timestamp).multiply(BigInteger.valueOf(multiplier))
                .divide(BigInteger.valueOf(divisor)).longValue();
    }
}
