/*
 * Supplies an AES key stored under one fixed alias in a Java KeyStore. The constructor prefers the
 * Android keystore and falls back to the platform default type when that cannot be loaded. getKey
 * returns the stored key, or calls createKey the first time the alias is missing. createKey asks
 * the Android keystore provider for a GCM key with no padding that can both encrypt and decrypt,
 * and returns a FallbackKey if generation fails. Errors that have no fallback surface as
 * KeyStoreException2, which callers are not forced to catch.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.AESKeysGenerator;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;

public final class KeyStoreKeyProvider
        implements KeyProvider {
    public final Context context;
    /**
     * Set in the constructor and read by getKey; load(null) initialises the store without an input
     * stream or password.
     */
    public KeyStore keyStore;
    private static final String ANDROID_KEY_STORE_PROVIDER = "AndroidKeyStore";
    private static final String KEY_ALIAS = "detectIdAlias";
    public static final KeyProvider emptyKeyProvider;

    public KeyStoreKeyProvider(Context context) {
        this.context = context;

        try {
            keyStore = KeyStore.getInstance(KeyStoreType.ANDROID_KEY_STORE.getProviderName());
            keyStore.load(null);
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            // Any failure with the Android keystore type tries the default type before giving up.
            try {
                keyStore = KeyStore.getInstance(KeyStoreType.DEFAULT.getProviderName());
                keyStore.load(null);
            } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e2) {
                // Only this second failure escapes, carrying the second cause's message; the first
                // exception is dropped.
                throw new KeyStoreException2(e2.getMessage());
            }
        }
    }

    @Override
    public final Key getKey(boolean encrypt) {
        try {
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                // When generation succeeds, the Android keystore provider stores the key under
                // KEY_ALIAS, so later calls find it through containsAlias and take the branch
                // below.
                return createKey();
            }
            try {
                return keyStore.getKey(KEY_ALIAS, null);
            } catch (RuntimeException | KeyStoreException | NoSuchAlgorithmException | UnrecoverableEntryException e) {
                throw new KeyStoreException2(e.getMessage());
            }
        } catch (KeyStoreException e) {
            throw new KeyStoreException2(e.getMessage());
        }
    }


    public final Key createKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE_PROVIDER);
            // Android keystore keys are bound to the modes and paddings listed here, so any Cipher
            // that uses this key must ask for GCM with no padding.
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return keyGenerator.generateKey();
        } catch (RuntimeException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException e) {
            try {
                // Returned on any generation failure, including a RuntimeException. It is not put
                // in the store, so the next getKey call tries to create a key again.
                return new FallbackKey();
            } catch (RuntimeException e2) {
                throw new KeyStoreException2(e2.getMessage());
            }
        }
    }

    public enum KeyStoreType {
        ANDROID_KEY_STORE(ANDROID_KEY_STORE_PROVIDER),
        /**
         * The default type is read from KeyStore.getDefaultType() when the enum is initialised.
         */
        DEFAULT(KeyStore.getDefaultType());

        private String providerName;

        KeyStoreType(String providerName) {
            this.providerName = providerName;
        }


        public String getProviderName() {
            return providerName;
        }
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its provider. It reports AES
     * in RAW format.
     */
    public final class FallbackKey implements Key {
        @Override
        public final String getAlgorithm() {
            return "AES";
        }

        @Override
        public final String getFormat() {
            return "RAW";
        }

        @Override
        public final byte[] getEncoded()
        {
            return new byte[]{};
        }
    }

    static {
        // An anonymous provider that ignores encrypt and calls
        // AESKeysGenerator.getAesKeyFromHexaString with a fixed string constant on every call.
        emptyKeyProvider = new KeyProvider(){

            @Override
            public final Key getKey(boolean encrypt) {
                return  AESKeysGenerator.getAesKeyFromHexaString("empty_key");
            }
        };
    }
}
