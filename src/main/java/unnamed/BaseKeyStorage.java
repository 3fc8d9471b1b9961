package unnamed;

import android.content.Context;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;

/**
 * A key storage: its subclass gives the encoded key, the cipher, the IV length and the cipher
 * parameters for an IV.
 */
public abstract class BaseKeyStorage {
    protected final Context context;
    protected final StorageConfig config;

    protected BaseKeyStorage(Context context, StorageConfig config) throws Exception {
        this.context = context;
        this.config = config;
    }

    protected abstract String getEncodedValue();

    protected abstract Cipher createCipher() throws Exception;

    protected abstract int getIvLength();

    protected abstract AlgorithmParameterSpec createParameterSpec(byte[] array);
}
