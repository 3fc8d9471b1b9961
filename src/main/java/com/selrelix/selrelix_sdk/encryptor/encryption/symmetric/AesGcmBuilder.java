/*
 * Each call returns a new AesGcmManager typed as AesGcmEncryptor, so callers share no instance.
 */
package com.selrelix.selrelix_sdk.encryptor.encryption.symmetric;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.AesGcmEncryptor;

import unnamed.AesGcmManager;

public class AesGcmBuilder {

    public static AesGcmEncryptor getNewAesGcmManagerInstance() {
        return new AesGcmManager();
    }

}
