package com.selrelix.selrelix_sdk.encryptor.encryption.api;

/**
 * Explains an interface for symmetric encryption managing.
 */
public interface SymmetricalEncryptor extends KeyBasedEncryptor {

}
