/*
 * Cryptographic helpers. A static method checks a license string's RSA SHA-256 signature against
 * the public key from ContextUtils, and another gives a hex MD5 digest. Instance methods
 * AES-encrypt UTF-8 text to lowercase hex and decrypt hex back to text, both keyed by a hex
 * string. Most failures are logged and become false or an empty string; encryptAes instead throws,
 * and decryptAes returns null.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionHelper {

    private static Object TAG = "EncryptHelper";
    private DeviceIdManager settings;

    public EncryptionHelper(Context context) {
        settings = DeviceIdManager.getInstance(context);
    }


    /**
     * Method is used for verification license
     *
     * @param data - license
     * @param sign - sign
     * @return - true or false
     */
    public static boolean verifySignature(String data, String sign) {
        // This check runs before the try block, so a null argument throws NullPointerException
        // instead of returning false.
        if (data.isEmpty() || sign.isEmpty()) {
            return false;
        }

        try {
            // The signature arrives as Base64 text; a malformed value lands in the catch and
            // yields false.
            byte[] sign_base64 = Base64.decode(sign, 0x0);
            byte[] data_byte = data.getBytes("UTF-8");

            RSAPublicKey publicKey = ContextUtils.getPublicKey();

            Signature mySignature = Signature.getInstance("SHA256WithRSA");

            mySignature.initVerify(publicKey);
            mySignature.update(data_byte, 0x0, data_byte.length);

            return mySignature.verify(sign_base64);
        } catch (Exception exc) {
            Logger.getInstance().log(
                    TAG,
                    "DSB",
                    "LICENSING",
                    CallerInspector.getCallerMethodName(2),
                    "Error decode base64" + exc.getMessage(),
                    true);
        }

        return false;
    }

    /**
     * Two hex digits make one byte, so "0aff" gives {0x0a, (byte) 0xff}. An odd trailing digit is
     * dropped, and a non-hex pair throws NumberFormatException.
     */
    private byte[] hexToBytes(String hexString) {
        int len = hexString.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++)
            result[i] = Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue();
        return result;
    }

    public static String md5(String string) {
        String md5 = "";

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(string.getBytes("UTF-8"));
            byte[] bytes = md.digest();

            return new String(HexUtils.toHexString(bytes));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
            Logger.getInstance().log(TAG,
                    "DSB",
                    "COMMON",
                    CallerInspector.getCallerMethodName(2),
                    "Exception: " + ex.getMessage(),
                    true);
        }

        // Reached only on failure, giving an empty string.
        return md5;
    }

    public String encryptAes(String text, String key) {
        // create key_bytes
        int len = key.length();
        byte[] keyBytes = new byte[len / 2];
        // The loop stops at i + 1 < len, so an odd final digit is skipped rather than read past
        // the end. The key must decode to 16, 24 or 32 bytes, or init throws.
        for (int i = 0; i + 1 < len; i += 2) {
            keyBytes[i / 2] =
                    Integer.valueOf(key.substring(i, i + 2), 16).byteValue();
        }

        String encrypted = null;

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));

            byte[] cipherText = cipher.doFinal(text.getBytes("UTF-8"));

            StringBuilder hexString = new StringBuilder(cipherText.length << 1);

            for (int i = 0; i < cipherText.length; i++) {

                int pInt = (cipherText[i]) & 0xff;

                // Pads bytes below 0x10 so that every byte yields exactly two digits; for example,
                // 0x0a becomes "0a" rather than "a".
                if (pInt < 0x10) {
                    hexString.append('0');
                }

                hexString.append(Long.toString(pInt, 0x10));
            }

            encrypted = hexString.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return encrypted;
    }

    public String decryptAes(String text, String key) {
        String decrypted = null;
        try {
            SecretKeySpec secret_key = new SecretKeySpec(hexToBytes(key), "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret_key);

            // Expects hex as produced by encryptAes. The decrypted bytes become a String in the
            // platform default charset.
            decrypted = new String(cipher.doFinal(hexToBytes(text)));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return decrypted;
    }
}
