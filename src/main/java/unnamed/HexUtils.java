/*
 * Converts between byte arrays and hex strings. toHexString writes two lowercase hex digits per
 * byte. fromHexString reads digit pairs in either case and returns an empty array for empty or
 * malformed input instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class HexUtils {
    public static String toHexString(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < bytes.length; ++i) {
                // Masking with 255 reads the byte as unsigned. For example, -1 becomes 255 and
                // then "ff"; without the mask it would be "ffffffff".
                String hex = Integer.toHexString(bytes[i] & 255);
                // Pads single-digit values so every byte takes exactly two characters, for example
                // 10 gives "a" and then "0a".
                if (hex.length() == 1) {
                    builder.append('0');
                }

                builder.append(hex);
            }

            return builder.toString();
        } else {
            return "";
        }
    }



    public static byte[] fromHexString(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return new byte[0];
        } else {
            try {
                // Locale.ENGLISH keeps the upper-casing of a-f independent of the device's default
                // locale.
                hex = hex.toUpperCase(Locale.ENGLISH);
            } catch (Throwable e) {
                Log2.error("HexUtil", "hex string toUpperCase exception : " + e.getMessage());
                return new byte[0];
            }

            // An odd-length input drops its last character; for example, "ABC" yields one byte,
            // taken from "AB".
            byte[] result = new byte[hex.length() / 2];

            try {
                byte[] chars = hex.getBytes("UTF-8");

                for (int i = 0; i < result.length; ++i) {
                    byte[] high = new byte[1];
                    high[0] = chars[i * 2];
                    // Byte.decode on "0x" plus one character gives 0 to 15. A non-hex character
                    // throws NumberFormatException, which the catch below turns into an empty
                    // array.
                    int highNibble = Byte.decode("0x" + new String(high, "UTF-8"));
                    byte[] low = new byte[1];
                    low[0] = chars[i * 2 + 1];
                    // The high digit is shifted into the top four bits and combined with the low
                    // digit. For "7F": 7 << 4 = 112, and 112 ^ 15 = 127. For "FF": 240 ^ 15 = 255,
                    // which the cast stores as -1.
                    result[i] = (byte) (highNibble << 4 ^ Byte.decode("0x" + new String(low, "UTF-8")));
                }

                return result;
            } catch (UnsupportedEncodingException | NumberFormatException e) {
                Log2.error("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
                return new byte[0];
            }
        }
    }

}
