/*
 * Declares the crypto and key-file operations the SDK calls, then adds default methods that only
 * forward to them under other names, so an implementation supplies the abstract methods alone. The
 * forwarding methods add no checks, pass their arguments through unchanged, and let the target's
 * checked exceptions pass through.
 */
package unnamed;

import com.selrelix.selrelix_sdk.encryptor.encryption.api.AsymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.selrelix_sdk.encryptor.model.DataCryptoModel;

import java.security.Key;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.SecretKey;

/**
 * The SDK's crypto and key files (implemented by CryptoWrapper). Callers reach the same operations
 * under shorter names; those are the default methods below.
 */
public interface AccountDatabase {
    SecretKey generateAesKey();

    SymmetricalEncryptor getSymmetricalEncryptor();

    String encryptWithDeviceKey(String plainText);

    AsymmetricalEncryptor getAsymmetricalEncryptor();

    String decryptWithKey(String cipherText, Key aesKey);

    void saveRsaKey(String type, String keyName, String publicKeyString, String privateKeyString);

    byte[] signBytes(byte[] bytesToSign, RSAPrivateKey privateKey);

    /**
     * This method, encryptBytesToModel, decryptModelWithBytes, encryptWithHexKey,
     * encryptWithKeyAndBytes and decryptModel declare SDKException, and createRsaPairKey declares
     * EncryptionException. The other methods declare no checked exception.
     */
    DataCryptoModel encryptToModel(String plainText, Key publicKey) throws SDKException;

    String encryptToString(String plainText, Key publicKey);

    DataCryptoModel encryptBytesToModel(byte[] plainData, Key publicKey) throws SDKException;

    String decryptModelWithBytes(DataCryptoModel encryptedData, byte[] key) throws SDKException;

    void createRsaPairKey(boolean isServerKey, AccountPairKey accountPairKey, String accountNumber, String accountKey, String createdDate) throws EncryptionException;

    String encryptWithHexKey(String clearText, String key) throws SDKException;

    AccountPairKey getRsaPairKey(int id);

    String generateAesKeyHash();

    String decryptWithDeviceKey(String cipherTextWithDeviceKey);

    String decryptWithHexKey(String cipherText, String aesHexKey);

    boolean removeKey(String type, String keyName);

    DataCryptoModel encryptWithKeyAndBytes(String dataRaw, Key key, byte[] IV) throws SDKException;

    boolean validateSignature(String data, String sign, RSAPublicKey key);

    RSAPublicKey readRsaPublicKey(String storageDir, String storageFile);

    RSAPrivateKey readRsaPrivateKey(String storageDir, String storageFile);

    String signString(String dataToSign, RSAPrivateKey privateKey);

    String decryptModel(DataCryptoModel encData, Key aesKey) throws SDKException;

    /**
     * Despite its name, this does no text encoding: it is encryptWithDeviceKey, and the
     * one-argument decrypt below reverses it.
     */
    default String encode(String plainText) {
        return encryptWithDeviceKey(plainText);
    }

    /**
     * The three decrypt overloads differ by their arguments: one String uses the device key, two
     * Strings use a hex key, and a DataCryptoModel with a Key goes to decryptModel.
     */
    default String decrypt(String cipherTextWithDeviceKey) {
        return decryptWithDeviceKey(cipherTextWithDeviceKey);
    }

    default String encrypt(String clearText, String hexKey) throws SDKException {
        return encryptWithHexKey(clearText, hexKey);
    }

    default String decrypt(String cipherText, String hexKey) {
        return decryptWithHexKey(cipherText, hexKey);
    }

    /**
     * A URL gets the same hex-key encryption as encrypt(String, String), so decrypt(String,
     * String) reverses either one.
     */
    default String encryptUrl(String url, String hexKey) throws SDKException {
        return encryptWithHexKey(url, hexKey);
    }

    /**
     * The IV is passed through as given, and nothing here creates one.
     */
    default DataCryptoModel encrypt(String dataRaw, Key key, byte[] iv) throws SDKException {
        return encryptWithKeyAndBytes(dataRaw, key, iv);
    }

    default String decrypt(DataCryptoModel encData, Key aesKey) throws SDKException {
        return decryptModel(encData, aesKey);
    }

    default SymmetricalEncryptor getEncryptor() {
        return getSymmetricalEncryptor();
    }

    /**
     * Forwards to createRsaPairKey, so its EncryptionException reaches the caller unchanged.
     */
    default void storeKeyPair(boolean isServerKey, AccountPairKey accountPairKey, String accountIdentifier,
                              String privateKeyFile, String publicKeyFile) throws EncryptionException {
        createRsaPairKey(isServerKey, accountPairKey, accountIdentifier, privateKeyFile, publicKeyFile);
    }

    default void saveDidPublicKey(String accountIdentifier, String keyFile, String exponent, String modulus) {
        saveRsaKey(accountIdentifier, keyFile, exponent, modulus);
    }

    /**
     * The account identifier becomes readRsaPublicKey's storage directory and keyFile the file
     * inside it. loadPrivateKey does the same for the private key.
     */
    default RSAPublicKey loadPublicKey(String accountIdentifier, String keyFile) {
        return readRsaPublicKey(accountIdentifier, keyFile);
    }

    default RSAPrivateKey loadPrivateKey(String accountIdentifier, String keyFile) {
        return readRsaPrivateKey(accountIdentifier, keyFile);
    }

    default boolean deleteKeyFile(String accountIdentifier, String keyFile) {
        return removeKey(accountIdentifier, keyFile);
    }
}
