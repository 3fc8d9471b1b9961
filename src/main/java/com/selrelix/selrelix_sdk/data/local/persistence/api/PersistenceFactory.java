/*
 * Builds stores over a caller-supplied SharedPreferences. The encrypted variant wraps the
 * preferences directly. The plain variant first passes context and preferences to
 * SharedProvider.isPreferencesSet, ignoring its result, then wraps the preferences.
 */
package com.selrelix.selrelix_sdk.data.local.persistence.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrelix.selrelix_sdk.encryptor.utils.SharedProvider;

import unnamed.PersistenceEncryptedImp;
import unnamed.PersistenceImp;

public class PersistenceFactory {
    public static PersistenceEncrypted getNewPersistenceEncryptedInstance(SharedPreferences preferences) {
        return new PersistenceEncryptedImp(preferences);
    }
    public static Persistence getNewPersistenceInstance(SharedPreferences preferences, Context context) {
        SharedProvider.isPreferencesSet(context, preferences);
        return new PersistenceImp(preferences);
    }

}
