/*
 * Checks whether a stored fingerprint preference can still be decrypted and, if it cannot, wipes
 * the preferences file named "preferences". isPreferencesSet picks an encryptor for the running
 * API level, gets a key from KeyStoreKeyProvider and decrypts the stored value. Only an
 * SDKException triggers the log and the wipe, which goes through clearSharedPreferences.
 */
package com.selrelix.selrelix_sdk.encryptor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.KeyBasedEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.legacy.api.EncryptorFactory;

import java.io.File;
import java.security.Key;

import unnamed.KeyProvider;
import unnamed.KeyStoreKeyProvider;

public class SharedProvider {

    public static void isPreferencesSet(Context context, SharedPreferences preferences) {

        // Nothing happens for empty preferences or when "uuid_fingerprint" is absent.
        if (preferences.getAll().size() > 0) {

            if (preferences.contains("uuid_fingerprint")) {

                String fingerprint = preferences.getString("uuid_fingerprint", "");

                try {

                    int apiVersion = Build.VERSION.SDK_INT;

                    KeyProvider keyProvider = new KeyStoreKeyProvider(context);
                    KeyBasedEncryptor keyBasedEncryptor = EncryptorFactory.getKeyBasedEncryptor(apiVersion);
                    Key key = keyProvider.getKey(false);

                    // Decrypting only checks that the stored fingerprint is still readable
                    byte[] decrypt = keyBasedEncryptor.decrypt(fingerprint.getBytes(), key);
                    new String(decrypt);

                } catch (SDKException e) {

                    LogUtils.logWarningWithPriority(context.getClass().getCanonicalName(),
                            "SDKException",
                            e.getMessage(),
                            LogMessagePriority.IMPORTANT_AND_NOT_URGENT
                    );

                    // The file cleared is always "preferences", whichever SharedPreferences object
                    // was passed in.
                    clearSharedPreferences(context, "preferences");
                }
            }
        }
    }


    public static void clearSharedPreferences(Context ctx, String preferencesName) {

        // shared_prefs is located as a sibling of the app's files directory; a missing or
        // unreadable directory makes list return null, and then nothing is cleared.
        File dir = new File(ctx.getFilesDir().getParent() + "/shared_prefs/");
        String[] children = dir.list();
        if (children != null) {
            for (String child : children) {
                // This is an exact name match, so "mypreferences.xml" does not match and is left alone.
                if (child.equals(preferencesName + ".xml")) {
                    // Clearing through the editor first empties any instance of these preferences
                    // already loaded in the process, which deleting the file alone would not;
                    // commit writes synchronously.
                    ctx.getSharedPreferences(child.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();

                    if (new File(dir, child).delete()) {
                        return;
                    }
                }
            }
        }
    }
}
