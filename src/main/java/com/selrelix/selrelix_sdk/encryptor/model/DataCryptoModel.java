/*
 * Carries ciphertext bytes together with the IV used for it and the encryption type, set either
 * all at once by the constructor or field by field.
 */
package com.selrelix.selrelix_sdk.encryptor.model;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.TypeEncrypt;

public class DataCryptoModel {
    public TypeEncrypt typeEncrypt;
    public byte[] cipherText;
    public byte[] iv;

    public DataCryptoModel() {
    }

    public DataCryptoModel(byte[] cipherText, byte[] iv, TypeEncrypt typeEncrypt) {
        this.iv = iv;
        this.cipherText = cipherText;
        this.typeEncrypt = typeEncrypt;
    }

    public byte[] getCipherText() {
        return cipherText;
    }

    public byte[] getIv() {
        return iv;
    }

    public TypeEncrypt getTypeEncrypt() {
        return typeEncrypt;
    }
}
