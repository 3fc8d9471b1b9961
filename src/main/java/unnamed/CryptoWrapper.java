/*
 * Implements AccountDatabase by passing key generation, encryption, decryption, signing and RSA
 * key storage to the injected SDK encryptors. Keys bound to the device are rebuilt on each call
 * from the device fingerprint hex string, converted to an AES key. Several methods catch
 * SDKException, log it and return a fallback of null, an empty string, an empty array or false.
 * The model-based methods, encryptWithHexKey and decryptModelWithBytes let the exception propagate
 * instead.
 */
package unnamed;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AESKeysGenerator;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AesGcmEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AsymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.RsaKeysManager;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.RsaSigner;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.EncryptionException;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.AccountPairKey;
import com.selrelix.selrelix_sdk.encryptor.model.DataCryptoModel;
import com.selrelix.didm_auth.utils.EncodingUtils;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.SecretKey;

public class CryptoWrapper implements AccountDatabase {

    /**
     * Supplies the fingerprint hex string that each device-key method turns into an AES key.
     */
    private DeviceRecognition deviceRecognition;
    private SymmetricalEncryptor symmetricalEncryptor;
    private AsymmetricalEncryptor asymmetricalEncryptor;
    private RsaKeysManager rsaKeysManager;
    private RsaSigner rsaSigner;
    private AesGcmEncryptor aesGcmEncryptor;


    /**
     * The asymmetrical encryptor is cast to RsaKeysManager and RsaSigner, so the object passed
     * must implement both or construction fails with ClassCastException. All three fields then
     * refer to the same object.
     */
    public CryptoWrapper(DeviceRecognition deviceRecognition, SymmetricalEncryptor symmetricalEncryptor, AsymmetricalEncryptor asymmetricalEncryptor, AesGcmEncryptor aesGcmEncryptor) {
        this.deviceRecognition = deviceRecognition;
        this.symmetricalEncryptor = symmetricalEncryptor;
        this.asymmetricalEncryptor = asymmetricalEncryptor;
        rsaKeysManager = (RsaKeysManager) asymmetricalEncryptor;
        rsaSigner = (RsaSigner) asymmetricalEncryptor;
        this.aesGcmEncryptor = aesGcmEncryptor;
    }

    @Override
    public SecretKey generateAesKey() {
        try {
            return AESKeysGenerator.generateRandomAESkey();
        } catch (NoSuchAlgorithmException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "Symmetric Key Generation error", e.getMessage(), LogMessagePriority.IMPORTANT_AND_URGENT);
            return null;
        }

    }

    @Override
    public SymmetricalEncryptor getSymmetricalEncryptor() {
        return symmetricalEncryptor;
    }

    @Override
    public String encryptWithDeviceKey(String plainText) {
        try {
            Key key = AESKeysGenerator.getAesKeyFromHexaString(deviceRecognition.getDeviceFingerprintKey());
            byte[] encryptedByte = symmetricalEncryptor.encrypt(plainText.getBytes(), key);
            return new String(encryptedByte);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(),LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return "";
        }
    }

    @Override
    public AsymmetricalEncryptor getAsymmetricalEncryptor() {
        return asymmetricalEncryptor;
    }

    @Override
    public String decryptWithKey(String cipherText, Key aesKey) {
        try {
            byte[] decryptedByte = asymmetricalEncryptor.decrypt(cipherText.getBytes(), aesKey);
            return EncodingUtils.decodeUtf8(decryptedByte);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(),LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }


    @Override
    public void saveRsaKey(String type, String keyName, String publicKeyString, String privateKeyString) {
        rsaKeysManager.saveRSAKey(type, keyName, publicKeyString, privateKeyString);
    }

    @Override
    public byte[] signBytes(byte[] bytesToSign, RSAPrivateKey privateKey) {
        try {
            return rsaSigner.rsaSigning(bytesToSign, privateKey);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(),LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return new byte[0];
        }
    }

    @Override
    public DataCryptoModel encryptToModel(String plainText, Key publicKey) throws SDKException {
        return aesGcmEncryptor.encrypt(plainText.getBytes(), publicKey);
    }

    @Override
    public String encryptToString(String plainText, Key publicKey) {
        try {
            byte[] encryptedByte = asymmetricalEncryptor.encrypt(plainText.getBytes(), publicKey);
            return new String(encryptedByte);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(),LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }

    @Override
    public DataCryptoModel encryptBytesToModel(byte[] plainData, Key publicKey) throws SDKException {
        return aesGcmEncryptor.encrypt(plainData, publicKey);
    }

    @Override
    public String decryptModelWithBytes(DataCryptoModel encryptedData, byte[] key) throws SDKException {
        Key aesKey = AESKeysGenerator.getAesKeyFromBytes(key);
        return decryptModel(encryptedData, aesKey);
    }

    @Override
    public void createRsaPairKey(boolean isServerKey, AccountPairKey accountPairKey, String accountNumber, String accountKey, String createdDate) throws EncryptionException {
        try {
            Key aesKey = AESKeysGenerator.getAesKeyFromHexaString(deviceRecognition.getDeviceFingerprintKey());
            rsaKeysManager.createRSAPairKey(accountPairKey, accountNumber, accountKey, createdDate, aesKey);
        } catch (InvalidKeyException e) {
            throw new EncryptionException(e.getMessage());
        }
    }

    @Override
    public String encryptWithHexKey(String clearText, String key) throws SDKException {
        Key aesKey = AESKeysGenerator.getAesKeyFromHexaString(key);
        byte[] encryptedData = symmetricalEncryptor.encrypt(clearText.getBytes(), aesKey);
        return new String(encryptedData);
    }

    @Override
    public AccountPairKey getRsaPairKey(int id) {
        return rsaKeysManager.getRSAPairKey(id);
    }

    @Override
    public String generateAesKeyHash() {
        try {
            return AESKeysGenerator.generateRandomAESkeyHash();
        } catch (NoSuchAlgorithmException ex) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "Symmetric Key Generation error", ex.getMessage(),LogMessagePriority.IMPORTANT_AND_URGENT);
            return "";
        }
    }

    @Override
    public String decryptWithDeviceKey(String cipherTextWithDeviceKey) {
        try {
            Key aesKey = AESKeysGenerator.getAesKeyFromHexaString(deviceRecognition.getDeviceFingerprintKey());
            byte[] decryptedByte = symmetricalEncryptor.decrypt(cipherTextWithDeviceKey.getBytes(), aesKey);
            return new String(decryptedByte);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(),LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }

    @Override
    public String decryptWithHexKey(String cipherText, String aesHexKey) {
        Key aesKey = AESKeysGenerator.getAesKeyFromHexaString(aesHexKey);
        try {
            byte[] decryptedByte = symmetricalEncryptor.decrypt(cipherText.getBytes(), aesKey);
            return new String(decryptedByte);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(),LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }

    @Override
    public boolean removeKey(String type, String keyName) {
        return rsaKeysManager.removeKey(type, keyName);
    }

    @Override
    public DataCryptoModel encryptWithKeyAndBytes(String dataRaw, Key key, byte[] IV) throws SDKException {
        return aesGcmEncryptor.encrypt(dataRaw.getBytes(), key, IV);
    }

    @Override
    public boolean validateSignature(String data, String sign, RSAPublicKey key) {
        try {
            return rsaSigner.rsaValidateSigning(data, sign, key);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(),LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return false;
        }
    }

    @Override
    public RSAPublicKey readRsaPublicKey(String storageDir, String storageFile) {
        Key aesKey = AESKeysGenerator.getAesKeyFromHexaString(deviceRecognition.getDeviceFingerprintKey());
        return rsaKeysManager.readRSAPublicKeyFromFile(storageDir, storageFile, aesKey);
    }

    @Override
    public RSAPrivateKey readRsaPrivateKey(String storageDir, String storageFile) {
        Key aesKey = AESKeysGenerator.getAesKeyFromHexaString(deviceRecognition.getDeviceFingerprintKey());
        return rsaKeysManager.readRSAPrivateKeyFromFile(storageDir, storageFile, aesKey);
    }

    @Override
    public String signString(String dataToSign, RSAPrivateKey privateKey) {
        try {
            byte[] signedData = rsaSigner.rsaSigning(dataToSign.getBytes(), privateKey);
            return EncodingUtils.decodeUtf8(signedData);
        } catch (SDKException e) {
            LogUtils.logWarningWithPriority(this.getClass().getCanonicalName(), "SDKException", e.getMessage(),LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return null;
        }
    }

    @Override
    public String decryptModel(DataCryptoModel encData, Key aesKey) throws SDKException {
        byte[] bytes = aesGcmEncryptor.decrypt(encData, aesKey);
        return EncodingUtils.decodeUtf8(bytes);
    }

}
