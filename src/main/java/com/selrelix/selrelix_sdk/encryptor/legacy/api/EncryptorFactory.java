package com.selrelix.selrelix_sdk.encryptor.legacy.api;

import android.content.Context;
import android.os.Build;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.AsymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.KeyBasedEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.legacy.files.FilesHandler;
import com.selrelix.selrelix_sdk.encryptor.model.EncryptorModel;

import java.security.Key;

import unnamed.AsymmetricEncryptorImpl;
import unnamed.KeyStoreEncryptor;
import unnamed.LegacyKeyBasedEncryptor;
import unnamed.ModelSymmetricEncryptor;
import unnamed.SimpleSymmetricEncryptor;

/**
 * Factory for new instances of encryption solutions.
 */

public class EncryptorFactory {

    /**
     * Get the key based encryptor that fits the given SDK version.
     *
     * @param sdkVersion  for the system.
     * @return KeyBasedEncryptor implementation.
     */
    public static KeyBasedEncryptor getKeyBasedEncryptor(int sdkVersion) {
        // KeyStoreEncryptor is used from API 23 (Build.VERSION_CODES.M) upward; any lower version
        // gets LegacyKeyBasedEncryptor.
        return sdkVersion >= Build.VERSION_CODES.M ? new KeyStoreEncryptor() : new LegacyKeyBasedEncryptor();
    }

    /**
     * Get symmetric encryption manager.
     *
     * @param secretKey for the encryption process.
     * @return KeyBasedEncryptor implementation.
     */
    public static SymmetricalEncryptor getSymmetricEncryptor(Key secretKey) {
        // Returns a new instance on every call.
        return new SimpleSymmetricEncryptor(secretKey);
    }

    /**
     * Get symmetric encryption manager.
     * @param model Encryption model type
     * @param secretKey for the encryption process.
     * @return KeyBasedEncryptor implementation.
     */
    public static SymmetricalEncryptor getSymmetricEncryptor(EncryptorModel model, Key secretKey) {
        // Returns a new instance on every call, bound to the given model and key.
        return new ModelSymmetricEncryptor(model, secretKey);
    }

    /**
     * Get AsymmetricalEncryption manager.
     *
     * @param context whose application context is used.
     * @param keyEncryptor which is the base of the implementation.
     * @return KeyBasedEncryptor implementation.
     */
    public static AsymmetricalEncryptor getAsymmetricEncryptor(Context context,
                                                               KeyBasedEncryptor keyEncryptor,
                                                               FilesHandler filesHandler) {
        // Only the application context is kept, so passing an Activity does not tie the encryptor
        // to its lifecycle; a null context throws NullPointerException.
        return new AsymmetricEncryptorImpl(context.getApplicationContext(), keyEncryptor, filesHandler);
    }

}
