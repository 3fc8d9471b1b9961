package com.selrelix.selrelix_sdk.encryptor.exceptions;

/**
 * Exception for failures while saving an RSA key.
 */

public class SaveRsaKeyEncryption extends SDKException {

    /**
     * Passes the message through unchanged; the error code stays 0.
     */
    public SaveRsaKeyEncryption(String message) {
        super(message);
    }
}
