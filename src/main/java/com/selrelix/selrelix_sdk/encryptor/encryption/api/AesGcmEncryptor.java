package com.selrelix.selrelix_sdk.encryptor.encryption.api;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.DataCryptoModel;

import java.security.Key;

/**
 * AES/GCM specific interface.
 */
public interface AesGcmEncryptor {

    /**
     * Encrypts data using AES/GCM method.
     *
     * @param data   to encrypt.
     * @param aesKey to encrypt.
     * @return encrypted data.
     */
    DataCryptoModel encrypt(final byte[] data, final Key aesKey) throws SDKException;

    /**
     * Encrypts data using AES/GCM method.
     *
     * @param data   to encrypt.
     * @param aesKey to encrypt.
     * @return encrypted data.
     */
    DataCryptoModel encrypt(final byte[] data, final Key aesKey, byte[] iv) throws SDKException;

    /**
     * Decrypt data using AES/GCM method.
     *
     * @param data   to decrypt.
     * @param aesKey to decrypt.
     * @return decrypted data.
     */
    byte[] decrypt(final DataCryptoModel data, final Key aesKey) throws SDKException;

}
