/*
 * Stores and reads per-account tokens and challenge-OTP settings through a key-value Persistence,
 * encrypting every stored value with an AES key derived from the device fingerprint. Saving a
 * token turns it into JSON, encrypts it and writes it under a key built from client name and time
 * difference; reading decrypts the stored text and parses it back. Seed registration decrypts the
 * seed with a separate fixed AES key, parses it and then goes through saveToken. Encryption and
 * decryption failures are logged and swallowed, so callers see a null result or no write instead
 * of an exception.
 */
package com.selrelix.token.tokens;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AESKeysGenerator;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.token.tokens.api.ChallengeOtpSettings;
import com.selrelix.token.tokens.api.Token;
import com.selrelix.token.tokens.api.TokensControllerCore;

import java.security.Key;

import unnamed.AccountIdentifier;
import unnamed.TokenJsonCodec;

public class BaseTokensController implements TokensControllerCore {

    private static final String TAG = "YSeBOy";
    /**
     * Joins client name, time difference and a fixed suffix; for example "bank" and 30 give
     * "bank-30-token_account".
     */
    private static final String TOKEN_KEY_FORMAT = "%s-%s-%s";

    protected final Persistence persistence;
    protected final SymmetricalEncryptor encryptor;
    protected final DeviceRecognition deviceRecognition;

    public BaseTokensController(Persistence persistence, SymmetricalEncryptor symmetricalEncryptor, DeviceRecognition deviceRecognition) {
        this.persistence = persistence;
        this.encryptor = symmetricalEncryptor;
        this.deviceRecognition = deviceRecognition;
    }

    @Override
    public Token getTokenByAccount(Account account) {

        // The null default means a missing entry gives a null token without any decryption
        // attempt.
        final String tokenEncrypted = this.persistence.get(AccountIdentifier.tokenKey(account), null);
        final Token token;

        if (tokenEncrypted != null) {

            try {

                final Key key = getEncryptionKey();
                // Ciphertext is stored as a String, so it is turned back into bytes before
                // decryption, and the plaintext bytes become the JSON text.
                final String result = new String(this.encryptor.decrypt(tokenEncrypted.getBytes(), key));
                token = TokenJsonCodec.fromJson(result);

            } catch (SDKException sdke) {

                LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                        "SDKException", sdke.getMessage(),
                        LogMessagePriority.IMPORTANT_AND_NOT_URGENT);

                // A failed decryption is reported to the caller the same way as a missing token:
                // null.
                return null;
            }

        } else {

            token = null;
        }

        return token;
    }

    /**
     * The key is rebuilt from the device fingerprint on each call, so stored values only decrypt
     * while that fingerprint stays the same.
     */
    protected Key getEncryptionKey() {
        return AESKeysGenerator.getAesKeyFromHexaString(this.deviceRecognition.getDeviceFingerprintKey());
    }

    /**
     * Rejects a null or empty string for each of the three settings with IllegalArgumentException
     * before anything is encrypted or written; the checks run in the order time step value, type,
     * length, so the first failing field decides the message.
     */
    protected void validateSettings(ChallengeOtpSettings settings){
        if (settings.getTimeStepValue() == null || settings.getTimeStepValue().length() == 0){
            throw new IllegalArgumentException("Invalid otp challenge time step value");
        }

        if (settings.getTimeStepType() == null || settings.getTimeStepType().length() == 0){
            throw new IllegalArgumentException("Invalid otp challenge time step type");
        }

        if (settings.getOtpLength() == null || settings.getOtpLength().length() == 0){
            throw new IllegalArgumentException("Invalid otp challenge length");
        }
    }

    @Override
    public Token registerTokenBySeed(long timeDifference, String seed) {

        Token token = null;
        if (seed != null) {
            try {
            	// Seeds are decrypted with this fixed key rather than the device key, and the
            	// parsed token is then encrypted again with the device key by saveToken.
            	Key  key =AESKeysGenerator.getAesKeyFromHexaString("SEED_AES_KEY_HEX_PLACEHOLDER");
            	String tokenDecrypted =new String(encryptor.decrypt(seed.getBytes(), key));
            	
            	// Only decrypted text containing "seed" is parsed and saved; otherwise the method
            	// returns null without writing anything.
            	if(tokenDecrypted.contains("seed")) {
                    token = TokenJsonCodec.fromJson(tokenDecrypted);
                    saveToken(token, token.getClientName(), timeDifference);

            	}
            } catch (SDKException e) {
                // On failure the token stays null and nothing is saved.
                LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                        "SDKException", e.getMessage(),
                        LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            }
        }

        return token;
    }

    @Override
    public void saveChallengeOtpTokenParameter(ChallengeOtpSettings challengeOtpSettings, String accountId) {
        validateSettings(challengeOtpSettings);

        Key key = getEncryptionKey();

        String otpLengh = null;
        String timeStepType = null;
        String timeStepValue = null;

        // If encryption fails part-way, the failure is logged and nothing is written, so the
        // settings stored before stay.
        try {
            otpLengh = new String(this.encryptor.encrypt(challengeOtpSettings.getOtpLength().getBytes(), key));
            timeStepType = new String(this.encryptor.encrypt(challengeOtpSettings.getTimeStepType().getBytes(), key));
            timeStepValue = new String(this.encryptor.encrypt(challengeOtpSettings.getTimeStepValue().getBytes(), key));
        } catch (SDKException sdke) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                    "SDKException", sdke.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            return;
        }

        // The three entries are keyed by setting name plus account id, with the same prefixes the
        // reader in the subclass uses.
        this.persistence.put("ChallengeOtp-length-" + accountId, otpLengh);
        this.persistence.put("ChallengeOtp-timeStepType-" + accountId, timeStepType);
        this.persistence.put("ChallengeOtp-timeStepValue-" + accountId, timeStepValue);
    }

    @Override
    public void saveToken(Token token, String clientName, long timeDifference) {

        // Because the time difference is part of the key, saving the same client with another time
        // difference writes a new entry instead of replacing the old one.
        final String tokenKey = String.format(TOKEN_KEY_FORMAT,
                clientName,
                timeDifference,
                "token_account");

        final String tokenJson = TokenJsonCodec.toJson(token);
        String tokenEnc;

        final Key key = getEncryptionKey();
        try {
            tokenEnc = new String(this.encryptor.encrypt(tokenJson.getBytes(), key));

        } catch (SDKException sdke) {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                    "SDKException", sdke.getMessage(),
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            // Nothing is written, so a token stored before stays.
            return;
        }
        this.persistence.put(tokenKey, tokenEnc);
    }
}
