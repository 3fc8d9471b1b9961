/*
 * Encrypts and decrypts byte arrays with the cipher transformation and hex IV that an
 * EncryptorModel names. Both directions get a new Cipher from cipher(), keyed with the key passed
 * to the call or, when that is null, the key given at construction. encrypt returns unwrapped
 * Base64 of the cipher text, and decrypt expects that same Base64 form as its input.
 */
package unnamed;

import android.util.Base64;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.DecryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.EncryptorModel;
import com.selrelix.selrelix_sdk.encryptor.utils.HexadecimalConverter;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

/**
 * Symmetric encryptor with the transformation and (hex) IV the model names; the result is Base64
 * text of the cipher text.
 */
public class ModelSymmetricEncryptor implements SymmetricalEncryptor {
    private final EncryptorModel model;
    private final Key secretKey;

    public ModelSymmetricEncryptor(EncryptorModel model, Key secretKey) {
        this.model = model;
        this.secretKey = secretKey;
    }

    /**
     * A new Cipher is made per call, so calls share no cipher state; the IV is the same on every
     * call because it comes from the model.
     */
    private Cipher cipher(int mode, Key key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(model.getCipherTransformation());
        cipher.init(mode, key != null ? key : secretKey,
                new IvParameterSpec(HexadecimalConverter.hexaStringToBytes(model.getIv())));
        return cipher;
    }

    @Override
    public byte[] encrypt(byte[] content, Key key) throws SDKException {
        try {
            return Base64.encode(cipher(Cipher.ENCRYPT_MODE, key).doFinal(content), Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncryptionException(e.getMessage());
        }
    }

    @Override
    public byte[] decrypt(byte[] content, Key key) throws SDKException {
        try {
            // The input is Base64-decoded before decryption, so malformed Base64 fails here with
            // IllegalArgumentException and is rethrown as DecryptionException.
            return cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(content, Base64.NO_WRAP));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DecryptionException(e.getMessage());
        }
    }
}
