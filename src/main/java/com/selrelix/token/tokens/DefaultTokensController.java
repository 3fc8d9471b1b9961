/*
 * Extends the base controller with plain-JSON seed registration and with reading back the three
 * challenge-OTP settings. Seeds are parsed with Gson straight from JSON, without the fixed-key
 * decryption the base class applies, and are then stored encrypted through the inherited
 * saveToken. The settings are read from the keys that saveChallengeOtpTokenParameter writes and
 * are decrypted with the device-derived key.
 */
package com.selrelix.token.tokens;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.selrelix_sdk.encryptor.devicerecognition.api.DeviceRecognition;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.token.tokens.api.Token;
import com.selrelix.token.tokens.api.TokensController;

import java.security.Key;

import com.google.gson.Gson;

import unnamed.ChallengeOtpParameters;

public class DefaultTokensController extends BaseTokensController implements TokensController {

    public DefaultTokensController(Persistence persistence, SymmetricalEncryptor symmetricalEncryptor, DeviceRecognition deviceRecognition) {
        super(persistence, symmetricalEncryptor, deviceRecognition);
    }

    /**
     * Overrides the base version, so the seed must be unencrypted token JSON; a null seed returns
     * null without writing anything.
     */
    @Override
    public Token registerTokenBySeed(long timeDiference, String seed) {

        Token token = null;
        if (seed != null) {
            token = new Gson().fromJson(seed, Token.class);
            saveToken(token, token.getClientName(), timeDiference);
        }

        return token;
    }

    @Override
    public ChallengeOtpParameters getChallengeOtpTokenParameter(String accountId) {

        // A missing entry defaults to an empty string, which is then still passed to decryption.
        String otpLength = persistence.get("ChallengeOtp-length-" + accountId, "");
        String timeStepType = persistence.get("ChallengeOtp-timeStepType-" + accountId, "");
        String timeStepValue = persistence.get("ChallengeOtp-timeStepValue-" + accountId, "");

        String timeStepTypeDecoded = null;
        String timeStepValueDecoded = null;
        String otpLengthDecoded = null;

        Key key = getEncryptionKey();

        // If one decryption fails (a missing entry or a changed key), the read fails with an
        // IllegalStateException rather than returning parameters with null fields.
        try {
            otpLengthDecoded = new String(this.encryptor.decrypt(otpLength.getBytes(), key));
            timeStepTypeDecoded = new String(this.encryptor.decrypt(timeStepType.getBytes(), key));
            timeStepValueDecoded = new String(this.encryptor.decrypt(timeStepValue.getBytes(), key));
        } catch (SDKException e) {
            throw new IllegalStateException(e);
        }

        // Fields are passed in the order length, time step type, time step value.
        return new ChallengeOtpParameters(otpLengthDecoded, timeStepTypeDecoded, timeStepValueDecoded);
    }
}
