package com.selrelix.selrelix_sdk.encryptor.encryption.api;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import java.security.Key;

/**
 * Describes an encryptor that works with a given key.
 */

public interface KeyBasedEncryptor {

    /**
     * Encode a content using an encryption key.
     *
     * @param content to be encrypted.
     * @return encrypted data.
     */
    byte[] encrypt(byte[] content, Key key) throws SDKException;

    /**
     * Decode a content using an encryption key.
     *
     * @param content to be decrypted.
     * @return clean data.
     */
    byte[] decrypt(byte[] content, Key key) throws SDKException;

}
