package com.selrelix.selrelix_sdk.encryptor.encryption.api;

import com.selrelix.selrelix_sdk.encryptor.utils.HexadecimalConverter;

import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Generates AES keys.
 *
 */
public class AESKeysGenerator {

    public static final int AES_KEY_SIZE_128 = 128;
    public static final int AES_KEY_SIZE_256 = 256;

    /**
     * Generate a random 256 bit AES key.
     *
     * @return a random AES Key
     * @throws NoSuchAlgorithmException in case the algoritm is wrong.
     */
    public static SecretKey generateRandomAESkey() throws NoSuchAlgorithmException {

        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(AES_KEY_SIZE_256);
        return generator.generateKey();

    }

    /**
     * init is not called, so the key size is the provider's default, not AES_KEY_SIZE_256; the
     * result is the raw key bytes in hex.
     */
    public static String generateRandomAESkeyHash() throws NoSuchAlgorithmException {

        KeyGenerator generator = KeyGenerator.getInstance("AES");
        SecretKey key = generator.generateKey();

        return HexadecimalConverter.convertToHex(key.getEncoded());

    }

    /*
     * Falls back to the hex form of the raw string bytes when the string is not valid hex.
     */
    public static Key getAesKeyFromHexaString(String secretKey) {

        byte[] decodedKey;
        try {
            decodedKey = HexadecimalConverter.hexaStringToBytes(secretKey);
        } catch (NumberFormatException e) {
            // Encoding to hex and decoding back yields the string's default-charset bytes, so the
            // key length equals that byte count.
            decodedKey = HexadecimalConverter.hexaStringToBytes(HexadecimalConverter.convertToHex(
                    secretKey.getBytes()));
        }

        return getAesKeyFromBytes(decodedKey);
    }

    public static Key getAesKeyFromBytes(byte[] decodedKey) {
        // AES ciphers accept only 16, 24 or 32 byte keys at init; a null or empty array makes
        // SecretKeySpec throw IllegalArgumentException.
        return new SecretKeySpec(decodedKey, "AES");
    }

}
