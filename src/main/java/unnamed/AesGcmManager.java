/*
 * Encrypts and decrypts byte arrays with AES in GCM mode, and the encrypt overload without an IV
 * only draws one before calling the overload that takes it. Security and runtime exceptions reach
 * the caller as EncryptionException or DecryptionException carrying the original message.
 */
package unnamed;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.AesGcmEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.TypeEncrypt;
import com.selrelix.selrelix_sdk.encryptor.exceptions.DecryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.DataCryptoModel;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES/GCM/NoPadding with a 12-byte IV (random unless given) and a 128-bit tag; the model carries
 * the raw cipher text and the IV.
 */
public class AesGcmManager implements AesGcmEncryptor {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    @Override
    public DataCryptoModel encrypt(byte[] data, Key aesKey) throws SDKException {
        byte[] iv = new byte[12];
        // A fresh random IV on each call gives every encryption under a key its own IV, which GCM
        // requires, and a caller passing its own IV takes on that rule.
        new SecureRandom().nextBytes(iv);
        return encrypt(data, aesKey, iv);
    }

    @Override
    public DataCryptoModel encrypt(byte[] data, Key aesKey, byte[] iv) throws SDKException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, new GCMParameterSpec(128, iv));
            // doFinal returns the cipher text with the 16-byte tag appended, so 16 bytes of data
            // become 32 bytes in the model.
            return new DataCryptoModel(cipher.doFinal(data), iv, TypeEncrypt.AES_GCM_NOPADDING);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncryptionException(e.getMessage());
        }
    }

    @Override
    public byte[] decrypt(DataCryptoModel data, Key aesKey) throws SDKException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, aesKey, new GCMParameterSpec(128, data.getIv()));
            // doFinal also checks the tag, so a wrong key, a wrong IV or altered cipher text fails
            // here and becomes a DecryptionException.
            return cipher.doFinal(data.getCipherText());
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DecryptionException(e.getMessage());
        }
    }
}
