/*
 * Generates RSA key pairs, stores them as files and reads them back, and encrypts, decrypts, signs
 * and verifies with them. A pair from getRSAPairKey goes to createRSAPairKey, which seals each
 * half's exponent and modulus with the key-based encryptor before the files handler writes them.
 * readRSAPrivateKeyFromFile and readRSAPublicKeyFromFile reverse this through readKeyFile and a
 * KeyFactory, so a file can only be read back with the same aesKey it was written with. Key reads
 * log and return null on failure, while encryption, decryption and signing wrap failures in SDK
 * exceptions.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.AsymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.KeyBasedEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.RsaKeysManager;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.RsaSigner;
import com.selrelix.selrelix_sdk.encryptor.exceptions.DecryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.legacy.files.FilesHandler;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA side of the SDK's crypto. encrypt/decrypt use RSA/ECB/PKCS1Padding for RSA keys (Base64
 * text) and hand any other key to the key-based encryptor. Signatures are SHA256withRSA, as Base64
 * text. Key files (private files named "identifier_fileName") hold two strings, exponent then
 * modulus, each encrypted with the key given.
 */
public class AsymmetricEncryptorImpl implements AsymmetricalEncryptor, RsaKeysManager, RsaSigner {
    private static final String RSA = "RSA";
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    private static final String SIGNATURE = "SHA256withRSA";
    /**
     * readKeyFile looks up a key file's two values under these names.
     */
    private static final String EXPONENT = "exponent";
    private static final String MODULUS = "modulus";

    private final Context context;
    private final KeyBasedEncryptor keyEncryptor;
    private final FilesHandler filesHandler;

    public AsymmetricEncryptorImpl(Context context, KeyBasedEncryptor keyEncryptor, FilesHandler filesHandler) {
        this.context = context;
        this.keyEncryptor = keyEncryptor;
        this.filesHandler = filesHandler;
    }

    @Override
    public byte[] encrypt(byte[] content, Key key) throws SDKException {
        // Any key that is neither public nor private, such as a secret key, goes to the key-based
        // encryptor, and its output format is that encryptor's.
        if (!(key instanceof PublicKey || key instanceof PrivateKey)) {
            return keyEncryptor.encrypt(content, key);
        }
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The ciphertext is returned as Base64 text without line breaks, which decrypt expects
            // as its input.
            return Base64.encode(cipher.doFinal(content), Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncryptionException(e.getMessage());
        }
    }

    @Override
    public byte[] decrypt(byte[] content, Key key) throws SDKException {
        if (!(key instanceof PublicKey || key instanceof PrivateKey)) {
            return keyEncryptor.decrypt(content, key);
        }
        try {
            Cipher cipher = Cipher.getInstance(RSA_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException,
            // which ends up as a DecryptionException.
            return cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DecryptionException(e.getMessage());
        }
    }

    private static String fileName(String filesDir, String keyFile) {
        // For example, fileName("alias", "pub") gives "alias_pub".
        return filesDir + "_" + keyFile;
    }

    private String seal(BigInteger value, Key aesKey) throws SDKException {
        // The number goes through its decimal text, so readKeyFile can rebuild it with new
        // BigInteger after decrypting.
        return new String(keyEncryptor.encrypt(value.toString().getBytes(StandardCharsets.UTF_8), aesKey), StandardCharsets.UTF_8);
    }

    @Override
    public void createRSAPairKey(AccountPairKey key, String aliasKey, String privateEncryptedKey,
                                 String publicEncryptedKey, Key aesKey) throws InvalidKeyException {
        try {
            // The public file is written before the private one, so if the second write fails the
            // public file has already been written.
            filesHandler.saveToFile(fileName(aliasKey, publicEncryptedKey),
                    seal(key.pblKey.getPublicExponent(), aesKey), seal(key.pblKey.getModulus(), aesKey));
            filesHandler.saveToFile(fileName(aliasKey, privateEncryptedKey),
                    seal(key.prvKey.getPrivateExponent(), aesKey), seal(key.prvKey.getModulus(), aesKey));
        } catch (SDKException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    private BigInteger[] readKeyFile(String filesDir, String keyFile, Key aesKey) throws SDKException {
        Map<String, String> values = filesHandler.readFromFile(context, fileName(filesDir, keyFile), EXPONENT, MODULUS);
        // Index 0 is the exponent and index 1 the modulus, which is why callers pass values[1]
        // first to the key specs.
        return new BigInteger[]{
                new BigInteger(new String(keyEncryptor.decrypt(values.get(EXPONENT).getBytes(StandardCharsets.UTF_8), aesKey), StandardCharsets.UTF_8)),
                new BigInteger(new String(keyEncryptor.decrypt(values.get(MODULUS).getBytes(StandardCharsets.UTF_8), aesKey), StandardCharsets.UTF_8))};
    }

    @Override
    public RSAPrivateKey readRSAPrivateKeyFromFile(String filesDir, String keyFile, Key aesKey) {
        try {
            BigInteger[] values = readKeyFile(filesDir, keyFile, aesKey);
            // RSAPrivateKeySpec takes the modulus first and the exponent second.
            return (RSAPrivateKey) KeyFactory.getInstance(RSA).generatePrivate(new RSAPrivateKeySpec(values[1], values[0]));
        } catch (SDKException | GeneralSecurityException | RuntimeException e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "readRSAPrivateKeyFromFile", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }

    @Override
    public RSAPublicKey readRSAPublicKeyFromFile(String filesDir, String keyFile, Key aesKey) {
        try {
            BigInteger[] values = readKeyFile(filesDir, keyFile, aesKey);
            return (RSAPublicKey) KeyFactory.getInstance(RSA).generatePublic(new RSAPublicKeySpec(values[1], values[0]));
        } catch (SDKException | GeneralSecurityException | RuntimeException e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "readRSAPublicKeyFromFile", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }

    @Override
    public AccountPairKey getRSAPairKey(int keySize) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(RSA);
            // Only GeneralSecurityException is caught below, so an exception that is not one of
            // these reaches the caller.
            generator.initialize(keySize);
            KeyPair pair = generator.generateKeyPair();
            AccountPairKey accountPairKey = new AccountPairKey();
            RSAPublicKey publicKey = (RSAPublicKey) pair.getPublic();
            RSAPrivateKey privateKey = (RSAPrivateKey) pair.getPrivate();
            accountPairKey.pblKey = new RSAPublicKeySpec(publicKey.getModulus(), publicKey.getPublicExponent());
            // Only the modulus and the private exponent are kept; the pair holds specs, not key
            // objects.
            accountPairKey.prvKey = new RSAPrivateKeySpec(privateKey.getModulus(), privateKey.getPrivateExponent());
            return accountPairKey;
        } catch (GeneralSecurityException e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "getRSAPairKey", e.getMessage(), LogMessagePriority.IMPORTANT_AND_URGENT);
            return null;
        }
    }

    @Override
    public boolean removeKey(String filesDir, String keyFile) {
        // The result is passed on unchanged from the files handler.
        return filesHandler.deleteFile(fileName(filesDir, keyFile));
    }

    @Override
    public void saveRSAKey(String filesDir, String keyFile, String keyName, String key) {
        try {
            // Failures are only logged and the caller is not told about them.
            filesHandler.saveToFile(fileName(filesDir, keyFile), keyName, key);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(), "saveRSAKey", e.getMessage(), LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
    }

    @Override
    public boolean rsaValidateSigning(String beforeEncrypted, String afterEncrypted, RSAPublicKey rsaPublicKey) throws SDKException {
        try {
            Signature signature = Signature.getInstance(SIGNATURE);
            signature.initVerify(rsaPublicKey);
            // The text is signed as UTF-8 bytes and the signature is read from Base64, matching
            // what rsaSigning returns.
            signature.update(beforeEncrypted.getBytes(StandardCharsets.UTF_8));
            // A signature that does not match returns false; malformed signature bytes or a bad
            // key throw instead and end as a DecryptionException.
            return signature.verify(Base64.decode(afterEncrypted, Base64.NO_WRAP));
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new DecryptionException(e.getMessage());
        }
    }

    @Override
    public byte[] rsaSigning(byte[] clearData, RSAPrivateKey rsaPrivateKey) throws SDKException {
        try {
            Signature signature = Signature.getInstance(SIGNATURE);
            signature.initSign(rsaPrivateKey);
            signature.update(clearData);
            // The signature is returned as Base64 bytes without line breaks.
            return Base64.encode(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new EncryptionException(e.getMessage());
        }
    }
}
