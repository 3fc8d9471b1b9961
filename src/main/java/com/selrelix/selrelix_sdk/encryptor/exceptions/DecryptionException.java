package com.selrelix.selrelix_sdk.encryptor.exceptions;

/**
 * Exception thrown when data cannot be decrypted.
 * Depends of SDKException.
 */

public class DecryptionException extends SDKException {

    public DecryptionException(String message) {
        // Callers pass only the detail; the prefix is added here.
        super("Cannot decrypt the data: "+message);
    }
}
