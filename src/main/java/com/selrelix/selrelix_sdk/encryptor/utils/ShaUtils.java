/*
 * Hashes strings with SHA-1, SHA-256 or SHA-512 into lowercase hex, computes a MAC over raw key
 * bytes, and converts and checks hex strings.
 */
package com.selrelix.selrelix_sdk.encryptor.utils;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ShaUtils {

    public static String byteArrayToHexadecimalString(byte[] b) {

        StringBuilder sb = new StringBuilder(b.length << 1);

        for (byte value : b) {
            final int v = value & 0xFF;
            // Pads single-digit values so each byte takes two characters, for example 5 gives "05"
            // and 0xFF gives "ff".
            if (v < 0x10) {
                sb.append('0');
            }
            sb.append(Long.toString(v, 16));
        }

        return sb.toString();
    }

    public static byte[] evaluateMAC(String algorithm, byte[] key, byte[] message) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac mac = Mac.getInstance(algorithm);
        // The key bytes are used as given; Mac.getInstance throws NoSuchAlgorithmException for an
        // unknown algorithm name.
        SecretKeySpec keySpec = new SecretKeySpec(key, "RAW");
        mac.init(keySpec);
        return mac.doFinal(message);
    }

    public static byte[] hexadecimalStringToByteArray(String hexadecimalString) {

        // The "10" prefix keeps leading zero bytes; its own byte is dropped below
        byte[] toDecrypt = new BigInteger("10" + hexadecimalString, 16).toByteArray();

        // For example "00ff" becomes 0x1000ff, whose bytes {0x10, 0x00, 0xff} lose their first to
        // give {0x00, 0xff}; an empty string gives an empty array.
        byte[] finalizeToDecrypt = new byte[toDecrypt.length - 1];

        // Copy all the REAL bytes, not including the extra one
        System.arraycopy(toDecrypt, 1, finalizeToDecrypt, 0, finalizeToDecrypt.length);

        return finalizeToDecrypt;

    }

    public static boolean isHexadecimalString(String string) {
        // The + needs at least one character, so an empty string is not accepted.
        return string.matches("[0-9a-fA-F]+");
    }

    public static String stringToSHA1(String toHash) throws NoSuchAlgorithmException {
        MessageDigest mDigest = MessageDigest.getInstance("SHA-1");
        // getBytes uses the platform default charset, so for non-ASCII input the hash depends on
        // it.
        mDigest.update(toHash.getBytes());
        return byteArrayToHexadecimalString(mDigest.digest());
    }

    public static String stringToSHA256(String toHash) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
            mDigest.update(toHash.getBytes());
            return byteArrayToHexadecimalString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Unlike the SHA-1 and SHA-512 methods, a missing algorithm yields an empty string
            // rather than an exception.
            return "";
        }
    }

    public static String stringToSHA512(String toHash) throws NoSuchAlgorithmException {
        MessageDigest mDigest = MessageDigest.getInstance("SHA-512");
        mDigest.update(toHash.getBytes());
        return byteArrayToHexadecimalString(mDigest.digest());
    }
}
