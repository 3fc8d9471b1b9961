/*
 * Converts bytes to Base64 text for storage and back.
 */
package unnamed;

import android.util.Base64;

/**
 * Bytes as a storable string (Base64).
 */
public final class ByteStringCodec {
    private ByteStringCodec() {
    }

    public static String encode(byte[] bytes) {
        // NO_WRAP leaves out line breaks, and decode must use the same flag.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String value) {
        return Base64.decode(value, Base64.NO_WRAP);
    }
}
