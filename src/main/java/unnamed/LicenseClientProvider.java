/*
 * Returns a CryptoEngine from CryptoEngineFactory.create after a run of bit arithmetic over static
 * counters, whose results choose between returning that engine and throwing. The method is
 * synchronized because each call rewrites instanceCount, checksum and lastState, so the path a
 * call takes depends on how many calls came before it. The field version is read but never
 * written.
 */
package unnamed;

import android.content.Context;

public final class LicenseClientProvider {
    private static int version = 1;
    private static int instanceCount = 1;
    private static int lastState;
    private static int checksum;

    // Opaque state arithmetic; only the call to CryptoEngineFactory.create has an outside effect.
    public static synchronized CryptoEngine getInstance(Context context) {
        int count = instanceCount;
        int x1 = count ^ 0x7d;
        int x2 = (count & 0x7d) << 1;
        int sum1 = ((x1 | x2) << 1) - (x1 ^ x2);
        checksum = sum1 % 128;
        int parity1 = sum1 % 2;
        int sum2 = (count ^ 0x1f) + ((count & 0x1f) << 1);
        int check2 = sum2 % 128;
        checksum = check2;
        int parity2 = sum2 % 2;
        int sum3 = (check2 & 0x2b) + (check2 | 0x2b);
        int count3 = sum3 % 128;
        instanceCount = count3;
        int branch;
        outer:
        {
            inner:
            {
                // With the starting values instanceCount 1 and version 1, sum3 is 43 + 32 = 75,
                // which is odd, so the first call takes the else branch.
                if (sum3 % 2 == 0) {
                    int v = version;
                    int y1 = v ^ 0xffffffc6;
                    int y2 = (v & ~0x39) << 1;
                    int y3 = (y1 & y2) + (y2 | y1) << 1;
                    lastState = y3 * 4456;
                    if (y3 >> 2 == 0) {
                        break inner;
                    }
                } else {
                    int v = version;
                    int y1 = v & 0x14;
                    int y2 = y1 - ~(v ^ 0x14 | y1) - 1;
                    int y3 = y2 & ~0;
                    int y4 = y2 | 0xffffffff;
                    int y5 = (y3 & y4) + (y3 | y4);
                    lastState = y5 % 128;
                    // On that first call y2 is 21 and y5 is 21 + (-1) = 20, which is even, so
                    // control leaves the inner block and branch becomes 29.
                    if (y5 % 2 == 0) {
                        break inner;
                    }
                }
                int z1 = check2 & 0x23;
                int z2 = z1 - ~-(-(check2 ^ 0x23 | z1)) - 1;
                int z3 = z2 % 128;
                instanceCount = z3;
                int z4 = z3 & 0x6b;
                int z5 = z3 ^ 0x6b | z4;
                int z6 = (z4 ^ z5) + ((z5 & z4) << 1);
                checksum = z6 % 128;
                branch = 60;
                break outer;
            }
            int w1 = count3 | 7;
            int w2 = (w1 << 1) - (w1 & ~(count3 & 7));
            int w3 = w2 % 128;
            checksum = w3;
            int w4 = w2 % 2;
            int w5 = w3 + 29 - 1 - 1;
            instanceCount = w5 % 128;
            int w6 = w5 % 2;
            branch = 29;
            int w7 = ((w3 ^ 0x25 | w3 & 0x25) << 1) - ~-(~w3 & 0x25 | w3 & ~0x25) - 1;
            instanceCount = w7 % 128;
        }
        // Only branch 60 skips this return; that path still calls create but then throws
        // NullPointerException. The first call returns the engine and leaves instanceCount at 63.
        if (branch != 60) {
            CryptoEngine engine = CryptoEngineFactory.create(context);
            int u1 = instanceCount + 13 - 1;
            int u2 = ~u1 + ((u1 & ~0) << 1);
            int u3 = u2 % 128;
            checksum = u3;
            int u4 = u2 % 2;
            int u5 = (u3 & ~0x3d | ~u3 & 0x3d) + ((u3 & 0x3d) << 1);
            instanceCount = u5 % 128;
            int u6 = u5 % 2;
            return engine;
        }
        CryptoEngineFactory.create(context);
        throw null;
    }

    static {
        int low = 1 & 0x49;
        int seed = low - ~-(-(1 ^ 0x49 | low)) - 1;
        checksum = seed % 128;
        // seed works out to 1 - (-74) - 1 = 74, which is even, so the division by zero is not
        // reached and class initialization completes.
        if (seed % 2 != 0) {
            int trap = 6 / 0;
        }
    }
}
