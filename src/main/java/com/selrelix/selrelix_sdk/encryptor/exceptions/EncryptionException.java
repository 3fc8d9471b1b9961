package com.selrelix.selrelix_sdk.encryptor.exceptions;

/**
 * Exception thrown when data cannot be encrypted.
 * Depends of SDKException.
 */

public class EncryptionException extends SDKException{

    public EncryptionException(String message) {
        // Unlike DecryptionException, the message is passed through without a prefix.
        super(message);
    }
}
