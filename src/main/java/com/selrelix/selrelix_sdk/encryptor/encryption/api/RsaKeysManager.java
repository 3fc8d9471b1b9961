/*
 * Declares the operations on an RSA key pair: creating it under an alias from encrypted private
 * and public key strings with an AES key, reading either half back from a key file in a directory
 * with that AES key, and saving or removing a named key file.
 */
package com.selrelix.selrelix_sdk.encryptor.encryption.api;

import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public interface RsaKeysManager {

    void createRSAPairKey(AccountPairKey key,
                          String aliasKey,
                          String privateEncryptedKey,
                          String publicEncryptedKey,
                          Key aesKey)
            throws InvalidKeyException ;


    RSAPrivateKey readRSAPrivateKeyFromFile(String filesDir,
                                            String keyFile,
                                            Key aesKey);

    RSAPublicKey readRSAPublicKeyFromFile(String filesDir,
                                          String keyFile,
                                          Key aesKey);

    /**
     * Lookup takes an int hash code rather than the alias string given to createRSAPairKey.
     */
    AccountPairKey getRSAPairKey(int hashCode);

    boolean removeKey(String filesDir, String keyFile);

    void saveRSAKey(String filesDir, String keyFile, String keyName, String key);


}
