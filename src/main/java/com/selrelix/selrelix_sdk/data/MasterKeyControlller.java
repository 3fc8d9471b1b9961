/*
 * Contract for opening an encrypted SharedPreferences file by name and for getting or creating the
 * master key for a keystore alias; either call may throw GeneralSecurityException or IOException.
 */
package com.selrelix.selrelix_sdk.data;

import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface MasterKeyControlller {
    SharedPreferences generateEncryptedSharedPreferences(String sharedPreferencesName) throws GeneralSecurityException, IOException;
    String getOrCreateMasterKey(String alias) throws GeneralSecurityException, IOException;
}
