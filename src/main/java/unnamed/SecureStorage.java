/*
 * Stores Serializable values in a private SharedPreferences file, each encrypted with an AES-GCM
 * key kept in the Android Keystore under a fixed alias. init must run first: it opens the
 * preferences and the keystore and creates the key if the alias is missing. put seals a value and
 * stores a string of two Base64 parts, ciphertext then IV, joined by a comma. get reads that
 * string and reverses the steps. Failures are logged: get returns null and put skips the write.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SealedObject;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class SecureStorage implements SecureStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private KeyStore keyStore;

    private SecretKey getSecretKey2() throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException {
        // The key is looked up on every call rather than cached, and depends on init having loaded
        // keyStore.
        KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry("DSB_SDK_ALIAS_v2", null);
        return entry.getSecretKey();
    }

    @SuppressLint({"NewApi"})
    private Serializable deserialize(SecretKey secretKey, String dataString) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException, ClassNotFoundException, InvalidAlgorithmParameterException {
        // A null string, meaning the preference is absent, returns null, as does any layout
        // without exactly two parts.
        if (dataString == null) {
            return null;
        }
        // Base64 output never contains a comma, so splitting on a comma separates ciphertext from
        // IV without ambiguity.
        String[] arrayStrings = dataString.split(",");
        if (arrayStrings.length != 2) {
            return null;
        }
        String aesString = arrayStrings[0];
        String ivString = arrayStrings[1];
        ByteArrayInputStream in = new ByteArrayInputStream(Base64.decode(aesString, 0));
        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE; decryption needs the stored IV and the 128-bit tag length
        // that GCM uses.
        c.init(2, secretKey, new GCMParameterSpec(128, Base64.decode(ivString, 0)));
        // The first part holds a Java-serialized SealedObject, which is read back before being
        // unsealed with the cipher.
        ObjectInputStream oin = new ObjectInputStream(in);
        SealedObject sealedObject = (SealedObject)oin.readObject();
        Serializable serializable = (Serializable) sealedObject.getObject(c);
        return serializable;
    }

    private static String serialize(SecretKey secretStoreKey, Serializable v) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, IOException, InvalidAlgorithmParameterException, BadPaddingException {

        Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed, so the provider generates one, which is
        // read back with getIV and saved alongside.
        c.init(1, secretStoreKey);
        // SealedObject serializes v and encrypts it with the cipher; the sealed object itself is
        // then Java-serialized and Base64-encoded.
        SealedObject sealedObject = new SealedObject(v, c);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(sealedObject);
        oos.flush();
        byte[] data_bytes = bos.toByteArray();
        // Flag 0 is Base64.DEFAULT, and decode is called with the same flag.
        String dataString = Base64.encodeToString(data_bytes, 0);
        String ivString = Base64.encodeToString(c.getIV(), 0);
        return dataString + "," + ivString;
    }

    @Override
    public void remove(String s) {
        editor.remove(s);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    @Override
    public Serializable get(String s) {
        try {
            SecretKey key = this.getSecretKey2();
            String dataString = prefs.getString(s, null);
            Serializable obj = this.deserialize(key, dataString);
            return obj;
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException | InvalidKeyException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | IOException | ClassNotFoundException | InvalidAlgorithmParameterException e) {
            Logger.getInstance().log(this, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "Failed to deserialize object: " + e.getMessage(), true);
            return null;
        }
    }

    @Override
    public void put(String s, Serializable v) {
        try {
            SecretKey key = this.getSecretKey2();
            String dataString = serialize(key, v);
            editor.putString(s, dataString);
            editor.commit();
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException | IllegalBlockSizeException | KeyStoreException | UnrecoverableEntryException | IOException | InvalidAlgorithmParameterException | BadPaddingException e) {
            Logger.getInstance().log(this, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "Failed to serialize object: " + e.getMessage(), true);
        }
    }

    @Override
    @SuppressLint({"NewApi", "TrulyRandom"})
    public boolean init(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("dsb_preferences", 0);
        this.editor = this.prefs.edit();

        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            this.keyStore = keyStore;
            keyStore.load(null);

            // The key is created only once; later init calls reuse it, so values written earlier
            // stay decryptable.
            if (!keyStore.containsAlias("DSB_SDK_ALIAS_v2")) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 combines PURPOSE_ENCRYPT (1) and PURPOSE_DECRYPT (2), so the same key
                // seals and unseals.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("DSB_SDK_ALIAS_v2",  3)
                        .setBlockModes("GCM")
                        .setEncryptionPaddings("NoPadding")
                        .setRandomizedEncryptionRequired(false)
                        .build();
                keyGenerator.init(spec);
                keyGenerator.generateKey();
            }

            return true;

        } catch (Exception e) {
            // Any keystore failure returns false, although prefs and editor are already set by
            // this point.
            return false;
        }
    }

    @Override
    public void clear() {
        // Removes every entry in the preference file but leaves the keystore key in place.
        editor.clear();
        editor.commit();
    }
}
