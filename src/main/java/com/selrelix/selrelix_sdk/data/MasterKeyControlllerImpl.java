/*
 * Implements MasterKeyControlller on top of EncryptedPreferences, encrypting keys with AES256_SIV
 * and values with AES256_GCM, both under a master key requested for the alias ConfApp.ALIAS_NAME.
 */
package com.selrelix.selrelix_sdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.selrelix.selrelix_sdk.encryptor.utils.SharedProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;

import unnamed.EncryptedPreferences;
import unnamed.MasterKeyHelper;

public class MasterKeyControlllerImpl implements MasterKeyControlller {

    public final Context context;

    public MasterKeyControlllerImpl(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences generateEncryptedSharedPreferences(String sharedPreferencesName) throws GeneralSecurityException, IOException {
        // If the first open throws any exception, the encrypted preference file is cleared and the
        // open is tried exactly once more. An exception from the retry goes to the caller.
        try{
            return EncryptedPreferences.create(
                    sharedPreferencesName,
                    getOrCreateMasterKey(ConfApp.ALIAS_NAME),
                    context,
                    EncryptedPreferences.KeyScheme.AES256_SIV,
                    EncryptedPreferences.ValueScheme.AES256_GCM
            );

        }catch (Exception e) {
            SharedProvider.clearSharedPreferences(context, ConfApp.SHARED_PREFERENCES_ENCRIPTED);
            return EncryptedPreferences.create(
                    sharedPreferencesName,
                    getOrCreateMasterKey(ConfApp.ALIAS_NAME),
                    context,
                    EncryptedPreferences.KeyScheme.AES256_SIV,
                    EncryptedPreferences.ValueScheme.AES256_GCM
            );
        }
    }

    @Override
    public String getOrCreateMasterKey(String alias) throws GeneralSecurityException, IOException  {
        // Requests a 256-bit key for encryption and decryption in GCM mode. GCM uses no padding,
        // which is why ENCRYPTION_PADDING_NONE is set.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256).build();

        // The string returned here is what EncryptedPreferences.create receives as its master key.
        return MasterKeyHelper.getOrCreate(keyGenParameterSpec);
    }
}
