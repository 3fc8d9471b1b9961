/*
 * Configures BaseKeyStorage for AES in GCM mode without padding, with a 12-byte IV and a fixed
 * encoded value.
 */
package unnamed;

import android.content.Context;

import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

public class GcmKeyStorage extends BaseKeyStorage
{
    public GcmKeyStorage(Context context, StorageConfig config) throws Exception {
        super(context, config);
    }

    @Override
    protected String getEncodedValue() {
        return "VGhpcyBpcyB0aGUga2V5IGZvcihBIHNlY3XyZZBzdG9yYWdlIEFFUyBLZXkK";
    }

    @Override
    protected Cipher createCipher() throws Exception {
        return Cipher.getInstance("AES/GCM/NoPadding");
    }

    @Override
    protected int getIvLength() {
        return 12;
    }

    @Override
    protected AlgorithmParameterSpec createParameterSpec(byte[] array) {
        // 128 is the authentication tag length in bits, and array supplies the IV.
        return new GCMParameterSpec(128, array);
    }
}
