package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

/**
 * The master key of the encrypted preferences: an AES key in the Android key store under the
 * spec's alias, made on first use. Returns the alias.
 */
public final class MasterKeyHelper {
    static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private MasterKeyHelper() {
    }

    public static String getOrCreate(KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        keyStore.load(null);
        if (!keyStore.containsAlias(spec.getKeystoreAlias())) {
            KeyGenerator generator = KeyGenerator.getInstance("AES", ANDROID_KEY_STORE);
            generator.init(spec);
            generator.generateKey();
        }
        return spec.getKeystoreAlias();
    }
}
