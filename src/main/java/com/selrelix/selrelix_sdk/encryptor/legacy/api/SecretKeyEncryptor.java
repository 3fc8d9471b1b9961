package com.selrelix.selrelix_sdk.encryptor.legacy.api;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

/**
 * Describes the methods for a secret key encryption solution.
 */

public interface SecretKeyEncryptor {

    /**
     * Makes an encryption using a secretKey Algorithm.
     *
     * @param content to be encrypted.
     * @return encrypted data.
     */
    String encrypt(String content) throws SDKException;

    /**
     * Makes the decryption of a data using a secretKey.
     *
     * @param content to be decrypted.
     * @return clean text.
     */
    String decrypt(String content) throws SDKException;
}
