/*
 * Holds an RSA public and private key specification as a pair.
 */
package com.selrelix.selrelix_sdk.encryptor.model;

import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public class AccountPairKey {
    public RSAPublicKeySpec pblKey;
    public RSAPrivateKeySpec prvKey;
}
