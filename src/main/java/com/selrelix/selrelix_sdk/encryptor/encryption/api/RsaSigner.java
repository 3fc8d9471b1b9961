/*
 * Declares RSA signing of raw bytes with a private key, and a boolean check of a before/after
 * string pair against a public key; both report failure through SDKException.
 */
package com.selrelix.selrelix_sdk.encryptor.encryption.api;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public interface RsaSigner {

    boolean rsaValidateSigning(String beforeEncrypted,
                               String afterEncrypted,
                               RSAPublicKey rsaPublicKey
                               ) throws SDKException;

    byte[] rsaSigning(final byte[] clearData, final RSAPrivateKey rsaPrivateKey) throws SDKException;

}
