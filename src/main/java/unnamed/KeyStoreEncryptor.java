/*
 * Encrypts and decrypts with AES/GCM under a key the caller passes in. The output is Base64 text,
 * without line breaks, of one length byte, the IV and then the cipher text, so decrypt can find
 * the IV without separate storage.
 */
package unnamed;

import android.util.Base64;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.KeyBasedEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.DecryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encryptor for the key-store key (API 23 and up): AES/GCM/NoPadding, the IV chosen by the
 * cipher; the result is Base64 text of IV and cipher text.
 */
public class KeyStoreEncryptor implements KeyBasedEncryptor {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    @Override
    public byte[] encrypt(byte[] content, Key key) throws SDKException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is given, so the cipher picks a fresh one for each call, and it must be stored
            // with the result.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(content);
            // The IV length goes in the first byte. For a 12-byte IV the layout is the byte 12,
            // the IV in bytes 1 to 12, and the cipher text from byte 13.
            return Base64.encode(ByteBuffer.allocate(1 + iv.length + encrypted.length)
                    .put((byte) iv.length).put(iv).put(encrypted).array(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncryptionException(e.getMessage());
        }
    }

    @Override
    public byte[] decrypt(byte[] content, Key key) throws SDKException {
        try {
            byte[] all = Base64.decode(content, Base64.NO_WRAP);
            // The length byte is read back to find where the IV ends, and the cipher text is
            // everything after it.
            int ivLength = all[0];
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The tag length is 128 bits, so data sealed with any other tag length will not open.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, all, 1, ivLength));
            return cipher.doFinal(all, 1 + ivLength, all.length - 1 - ivLength);
        } catch (GeneralSecurityException | RuntimeException e) {
            // Bad Base64, a wrong key or tampered data all end as a DecryptionException carrying
            // only the message.
            throw new DecryptionException(e.getMessage());
        }
    }
}
