/*
 * Both methods wrap any GeneralSecurityException or RuntimeException in the SDK's
 * EncryptionException or DecryptionException, so callers only handle SDK exceptions.
 */
package unnamed;

import android.util.Base64;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.DecryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * AES/CBC/PKCS5Padding with a random IV. The result is text (Base64 of IV and cipher text), since
 * callers keep it as a String; decrypt takes that text back. The key given to a call wins over the
 * one given at construction.
 */
public class SimpleSymmetricEncryptor implements SymmetricalEncryptor {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private final Key secretKey;

    public SimpleSymmetricEncryptor(Key secretKey) {
        this.secretKey = secretKey;
    }

    @Override
    public byte[] encrypt(byte[] content, Key key) throws SDKException {
        try {
            // 16 bytes is the AES block size, the IV length CBC needs; a new IV per call makes
            // equal plain texts encrypt differently.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // A null key falls back to the constructor key; if both are null, init fails and the
            // error becomes EncryptionException.
            cipher.init(Cipher.ENCRYPT_MODE, key != null ? key : secretKey, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(content);
            // The IV goes first, then the cipher text. For a 5-byte input, PKCS5 padding gives 16
            // bytes, 32 with the IV, and Base64 without line breaks returns 44 ASCII bytes.
            return Base64.encode(ByteBuffer.allocate(16 + encrypted.length).put(iv).put(encrypted).array(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncryptionException(e.getMessage());
        }
    }

    @Override
    public byte[] decrypt(byte[] content, Key key) throws SDKException {
        try {
            // The first 16 decoded bytes are the IV and the rest is cipher text. Input shorter
            // than 16 bytes, a wrong key or bad padding throws, which becomes DecryptionException.
            byte[] all = Base64.decode(content, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key != null ? key : secretKey, new IvParameterSpec(all, 0, 16));
            return cipher.doFinal(all, 16, all.length - 16);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DecryptionException(e.getMessage());
        }
    }
}
