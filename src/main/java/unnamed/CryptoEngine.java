package unnamed;

import android.content.Context;
import android.os.Debug;

import java.io.File;

/**
 * The device checks run before a digitization. Each answers a 16-byte block holding a status byte and
 * a checksum byte at the positions the two seeds select (as {@link GooglePayClient#checkDeviceAndPay}
 * reads them): status 21 passes; 24 a class not loaded by the SDK's class loader, 22 a su binary,
 * 16 an attached debugger.
 */
public class CryptoEngine {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};
    private final Context context;

    CryptoEngine(Context context) {
        this.context = context;
    }

    public byte[] verifyClasses(ClassList classes, byte[] seed, int a, int b) {
        int status = 21;
        for (Object type : classes) {
            if (((Class<?>) type).getClassLoader() != CryptoEngine.class.getClassLoader()) {
                status = 24;
            }
        }
        return answer(seed, a, b, status);
    }

    public byte[] verifyDevice(byte[] seed, int a, int b) {
        int status = 21;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                status = 22;
            }
        }
        return answer(seed, a, b, status);
    }

    public byte[] verifyRuntime(byte[] seed, int a, int b) {
        return answer(seed, a, b, Debug.isDebuggerConnected() ? 16 : 21);
    }

    private static byte[] answer(byte[] seed, int a, int b, int status) {
        byte[] out = seed.clone();
        int common = a & b;
        int checkIndex = ((a | b) ^ common) % 16;
        int statusIndex = (a ^ b | common) % 16;
        if (checkIndex == statusIndex) {
            checkIndex = (checkIndex + 1) % 16;
        }
        out[statusIndex] = (byte) status;
        out[checkIndex] = 0;
        int sum = 0;
        for (byte value : out) {
            sum += value;
        }
        out[checkIndex] = (byte) (sum % 255);
        return out;
    }
}
