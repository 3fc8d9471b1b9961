/*
 * Stores each additional-info category as its own encrypted entry in persistence, keyed by the
 * category's value. A write turns the map into a list with the inherited toAdditionalInfoList,
 * serializes it to JSON, and encrypts it with AES-GCM under a key derived from the device
 * fingerprint and a fresh random IV. It then stores the text "base64(iv):base64(ciphertext)". A
 * read splits that text, decrypts with the same key and parses the JSON list; a value with no
 * separator is read as ciphertext alone, with an IV taken from the fingerprint. Read failures are
 * logged and yield an empty list.
 */
package com.selrelix.didm_auth.common.persistence.repository;

import android.text.TextUtils;
import android.util.Base64;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AESKeysGenerator;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.TypeEncrypt;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.selrelix_sdk.encryptor.model.DataCryptoModel;
import com.selrelix.didm_auth.firebase_service.payload.AdditionalInfo;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;

import unnamed.AccountDatabase;
import unnamed.AdditionalInfoType;

public class EncryptedAdditionalInfoRepository extends BaseAdditionalInfoRepository implements AdditionalInfoRepository {

    /**
     * Used for both the random IVs and the fingerprint-derived IV, so every IV is 12 bytes.
     */
    private final static int IV_LENGTH = 12;
    /**
     * Works as a delimiter because the standard Base64 alphabet has no colon, so the first colon
     * always ends the IV part.
     */
    private final static String IV_SEPARATOR = ":";
    private final SecureRandom secureRandom = new SecureRandom();
    private final AccountDatabase cipher;
    /**
     * Read once at construction; both the AES key and the fallback IV are derived from it.
     */
    private final String fingerprintKey;
    private final Persistence persistence;

    public EncryptedAdditionalInfoRepository(DeviceRecognition recognition,
                                             AccountDatabase cipher,
                                             Persistence persistence) {
        this.fingerprintKey = recognition.getDeviceFingerprintKey();
        this.cipher = cipher;
        this.persistence = persistence;
    }

    private Key getAesKey() {
        // Treats the fingerprint key as a hex string and builds a new Key object on every call.
        return AESKeysGenerator.getAesKeyFromHexaString(fingerprintKey);
    }

    /**
     * Fallback IV for stored values without an IV prefix: the first 12 UTF-8 bytes of the
     * fingerprint key. A key shorter than 12 bytes makes arraycopy throw, and getAdditionalInfo
     * catches that.
     */
    private byte[] getIv() {
        byte[] all = fingerprintKey.getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(all, 0, iv, 0, IV_LENGTH);
        return iv;
    }

    /**
     * Every write draws a new random IV and stores it next to the ciphertext, so a read takes the
     * IV from the stored value.
     */
    private byte[] newIv() {
        byte[] iv = new byte[IV_LENGTH];
        secureRandom.nextBytes(iv);
        return iv;
    }

    @Override
    public ArrayList<AdditionalInfo> getQrAdditionalInfo() {
        return getAdditionalInfo(AdditionalInfoType.ADDITIONAL_INFO_QR);
    }

    @Override
    public void setQrAdditionalInfo(Map<String, String> additionalInfo) {
        this.setAdditionalInfo(additionalInfo, AdditionalInfoType.ADDITIONAL_INFO_QR);
    }

    @Override
    public ArrayList<AdditionalInfo> getFaceAdditionalInfo() {
        return getAdditionalInfo(AdditionalInfoType.ADDITIONAL_INFO_FACE);
    }

    @Override
    public void setFaceAdditionalInfo(Map<String, String> additionalInfo) {
        this.setAdditionalInfo(additionalInfo, AdditionalInfoType.ADDITIONAL_INFO_FACE);
    }

    @Override
    public ArrayList<AdditionalInfo> getPushAdditionalInfo() {
        return getAdditionalInfo(AdditionalInfoType.ADDITIONAL_INFO_PUSH);
    }

    @Override
    public void setPushAdditionalInfo(Map<String, String> additionalInfo) {
        this.setAdditionalInfo(additionalInfo, AdditionalInfoType.ADDITIONAL_INFO_PUSH);
    }

    @Override
    public ArrayList<AdditionalInfo> getAdditionalInfo(AdditionalInfoType additionalInfoType) {
        try {
            // A missing entry comes back as an empty string, which the isEmpty check maps to an
            // empty list.
            String dataHexa = persistence.get(additionalInfoType.getValue(), "");
            Key aesKey = getAesKey();
            if (!TextUtils.isEmpty(dataHexa)) {
                byte[] iv;
                String cipherText;
                int separator = dataHexa.indexOf(IV_SEPARATOR);
                // Example: "AAAA:BBBB" has its separator at index 4, giving IV text "AAAA" and
                // ciphertext "BBBB"; a value with no colon is kept whole as ciphertext.
                if (separator >= 0) {
                    iv = Base64.decode(dataHexa.substring(0, separator), Base64.DEFAULT);
                    cipherText = dataHexa.substring(separator + IV_SEPARATOR.length());
                } else {
                    iv = getIv();
                    cipherText = dataHexa;
                }
                // Despite its name, this holds the decoded ciphertext; decryption happens in
                // cipher.decrypt.
                byte[] plainBinary = Base64.decode(cipherText, Base64.DEFAULT);
                DataCryptoModel data = new DataCryptoModel(plainBinary, iv, TypeEncrypt.AES_GCM_NOPADDING);
                String data2 = cipher.decrypt(data, aesKey);

                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // AdditionalInfo objects inside the list.
                return GsonUtil.fromJson(data2, new TypeToken<ArrayList<AdditionalInfo>>() {
                }.getType());
            }
        } catch (Exception sdkException) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                    "SDKException",
                    sdkException.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return new ArrayList<>();
    }

    @Override
    public void setAdditionalInfo(Map<String, String> additionalInfo, AdditionalInfoType additionalInfoType) {
        // A null map writes nothing, so any stored entry for the category is kept.
        if (additionalInfo != null) {
            // Only SDKException is caught here; other runtime exceptions reach the caller.
            try {
                Key aesKey = getAesKey();
                byte[] iv = newIv();
                String data = GsonUtil.toJson(toAdditionalInfoList(additionalInfo));
                DataCryptoModel plainBinary = cipher.encrypt(data, aesKey, iv);
                // NO_WRAP keeps both Base64 parts free of line breaks, so the stored value is one
                // line that splits cleanly on the first colon.
                persistence.put(additionalInfoType.getValue(),
                        Base64.encodeToString(iv, Base64.NO_WRAP)
                                + IV_SEPARATOR
                                + Base64.encodeToString(plainBinary.getCipherText(), Base64.NO_WRAP));
            } catch (SDKException sdkException) {
                LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                        "SDKException",
                        sdkException.getMessage(),
                        LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            }
        }
    }


}
