/*
 * Static helpers that copy RSA key objects into an AccountPairKey as key specs built from their
 * modulus and exponents; the private constructor blocks instantiation.
 */
package com.selrelix.didm_auth.common.registration.utils;

import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;

public class AccountKeyFactory {

    private AccountKeyFactory() {
    }

    /**
     * Only pblKey is set; prvKey keeps whatever a new AccountPairKey starts with.
     */
    public static AccountPairKey fromPublicKey(RSAPublicKey publicKey) {
        AccountPairKey keyPairSelrelix = new AccountPairKey();
        keyPairSelrelix.pblKey = new RSAPublicKeySpec(publicKey.getModulus(), publicKey.getPublicExponent());
        return keyPairSelrelix;
    }

    public static AccountPairKey fromKeyPair(RSAPublicKey publicKey, RSAPrivateKey privateKey) {
        AccountPairKey keyPairSelrelix = new AccountPairKey();
        keyPairSelrelix.pblKey = new RSAPublicKeySpec(publicKey.getModulus(), publicKey.getPublicExponent());
        // The private spec keeps just the modulus and private exponent, so any CRT values of the
        // source key are not carried over.
        keyPairSelrelix.prvKey = new RSAPrivateKeySpec(privateKey.getModulus(), privateKey.getPrivateExponent());
        return keyPairSelrelix;
    }
}
