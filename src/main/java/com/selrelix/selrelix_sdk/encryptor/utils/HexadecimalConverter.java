/*
 * Converts between byte arrays and lowercase hex strings, two characters per byte.
 */
package com.selrelix.selrelix_sdk.encryptor.utils;

public class HexadecimalConverter {
    public static String convertToHex(byte[] bytes) {

        StringBuilder builderHex = new StringBuilder(64);
        for (byte b : bytes) {
            int i = 0;
            // The loop runs twice per byte, high nibble first then low; for example byte 0xA3
            // gives 'a' then '3'.
            int data = b >>> 4 & 0x0F;
            do {
                if (data >= 0 && data <= 9)
                    builderHex.append((char) (data + '0'));
                else
                    builderHex.append((char) (data + 'a' - 10));
                data = b & 0xF;
            } while (i++ < 1);
        }

        return builderHex.toString();

    }

    public static byte[] hexaStringToBytes(String hex) throws NumberFormatException {
        // An odd last character is ignored; for example "0aff" gives {0x0a, (byte) 0xff}.
        int length = hex.length() / 2;
        byte[] bytes = new byte[length];

        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }

        return bytes;
    }
}
