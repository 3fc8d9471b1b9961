package com.selrelix.selrelix_sdk.encryptor.encryption.api;

/**
 * Explains an interface for asymmetric encryption managing.
 */

public interface AsymmetricalEncryptor extends KeyBasedEncryptor{
}
