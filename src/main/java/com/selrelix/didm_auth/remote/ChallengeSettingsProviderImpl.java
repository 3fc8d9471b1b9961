/*
 * Turns a JSON challenge response into OTP settings and decrypts signed request bodies. Parsing
 * yields ChallengeResponse, whose AuthFactors carries the time-step size and the challenge-token
 * parameters. parseChallengeSettings runs the token through isValidSettings and reduces any
 * failure to OtpSettings.EMPTY. decryptMessage chains key unwrapping, message decryption and a
 * signature check, all with components from one factory.
 */
package com.selrelix.didm_auth.remote;

import com.selrelix.selrelix_sdk.data.remote.api.DIDRequestBody;
import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AESKeysGenerator;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.AsymmetricalEncryptor;
import com.selrelix.selrelix_sdk.encryptor.encryption.api.SymmetricalEncryptor;
import com.selrelix.didm_auth.remote.model.ChallengeResponse;
import com.selrelix.didm_auth.remote.model.OtpParams;
import com.selrelix.didm_auth.remote.model.OtpSettings;
import com.selrelix.token.otp.OtpException;

import java.security.Key;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import unnamed.AccountDatabase;
import com.google.gson.Gson;
import unnamed.AccountComponent;

public class ChallengeSettingsProviderImpl implements ChallengeSettingsProvider {

    private final AccountComponent responseParser;
    private final AccountDatabase cryptoFactory;
    private final AsymmetricalEncryptor asymmetricEncryptor;
    private final SymmetricalEncryptor symmetricEncryptor;

    public ChallengeSettingsProviderImpl(AccountDatabase cryptoFactory, AccountComponent responseParser) {
        this.cryptoFactory = cryptoFactory;
        // The encryptors are fetched once here and reused; the factory itself is kept for
        // signature checks.
        this.symmetricEncryptor = cryptoFactory.getSymmetricalEncryptor();
        this.asymmetricEncryptor = cryptoFactory.getAsymmetricalEncryptor();
        this.responseParser = responseParser;
    }

    @Override
    public Integer parseTimeStepSize(String json) {
        // There are no null checks here. A parsed response without "factors" or "mobileTokens"
        // throws NullPointerException to the caller. A present object lacking "timeStepSize"
        // yields 0.
        return GsonUtil.fromJson(json, ChallengeResponse.class).getAuthFactors().getMobileTokens().getTimeStepSize();
    }

    @Override
    public OtpSettings parseChallengeSettings(String json) {
        try {

            final Gson gson = new Gson();
            // Gson returns null for null or empty input, so the next line then throws and the
            // catch turns that into EMPTY.
            final ChallengeResponse fromJson = gson.fromJson(json, ChallengeResponse.class);

            if (fromJson.getAuthFactors() != null && fromJson.getAuthFactors().getChallengeToken() != null) {

                final OtpParams params = fromJson.getAuthFactors().getChallengeToken();

                if (isValidSettings(params)) {

                    // For example, otpLength 6 and a time-step value of 30 become the strings "6"
                    // and "30". The type is passed through unchanged and no curve type is set.
                    return new OtpSettings(String.valueOf(params.getOtpLength()), params.getTimeStep().getType(),
                            String.valueOf(params.getTimeStep().getValue()));
                }
            }
        } catch (Exception e) {
            return OtpSettings.EMPTY;
        }

        return OtpSettings.EMPTY;
    }

    @Override
    public Boolean isValidSettings(OtpParams settings) {
        // otpLength reads 0 when absent from the JSON, so a missing length fails here just like
        // zero or a negative one.
        return settings != null
                && settings.getOtpLength() > 0
                && settings.getTimeStep() != null
                && settings.getTimeStep().getType() != null
                && !settings.getTimeStep().getType().isEmpty()
                && settings.getTimeStep().getValue() > 0;
    }


    // Decrypts the AES key with the private key, then the message with it, and checks the message signature.
    String decryptMessage(RSAPrivateKey privateKey, RSAPublicKey publicKey, DIDRequestBody requestBody) {
        try {
            // Both payload parts become bytes through String.getBytes in the platform default
            // charset. The decrypted key bytes are turned back into a String to build the AES key.
            final byte[] decryptedKey = asymmetricEncryptor.decrypt(requestBody.getKey().getBytes(), privateKey);
            final Key key = AESKeysGenerator.getAesKeyFromHexaString(new String(decryptedKey));
            final String message = new String(symmetricEncryptor.decrypt(requestBody.getMessage().getBytes(), key));
            if (!cryptoFactory.validateSignature(message, requestBody.getSignature(), publicKey)) {
                throw new OtpException("Invalid signature check");
            }
            return message;
        } catch (Exception e) {
            // Every failure, including the signature mismatch thrown just above, is rewrapped as a
            // new OtpException that keeps only the message.
            throw new OtpException(e.getMessage());
        }
    }

}
