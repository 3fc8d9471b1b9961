/*
 * Produces a one-time password for a challenge. The request is validated, the user's stored OTP
 * settings are fetched from the account component's parameter source, and OcraController computes
 * the code. It uses the request's question, timestamp and seed together with the stored secret,
 * window and length. Invalid request fields throw IllegalArgumentException, while unusable stored
 * settings or seed yield an empty string instead of a code.
 */
package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.common.account.usecases.ChallengeParameterSource;
import com.selrelix.token.otp.api.ChallengeOtpParameters;
import com.selrelix.token.otp.api.OnClientArgumentsErrors;
import com.selrelix.token.otp.api.OnServerParametersErrors;
import com.selrelix.token.otp.controller.OcraController;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

public class OtpChallengeGenerator implements OtpCalculator {
    private final OcraController otpGenerator;
    private final AccountComponent accountProvider;

    public OtpChallengeGenerator(OcraController otpGenerator, AccountComponent accountComponent) {
        this.otpGenerator = otpGenerator;
        this.accountProvider = accountComponent;
    }

    private void validateParameters(ChallengeOtpParameters parameter) {
        if (parameter.getQuestion() == null || parameter.getQuestion().length() == 0) {
            throw new IllegalArgumentException("Invalid otp challenge question");
        }
        // A timestamp of 0 ms, the epoch, counts as missing, just like null.
        if (parameter.getTimestamp() == null || parameter.getTimestamp().getTime() == 0) {
            throw new IllegalArgumentException("Invalid otp challenge timestamp");
        }
        if (parameter.getAccountTag() == null || parameter.getAccountTag().length() == 0) {
            throw new IllegalArgumentException("Invalid otp challenge accountTag");
        }
    }

    /**
     * All four values must be usable: positive length and window, and non-empty secret and seed.
     * For example, length 6 with window 0 fails.
     */
    private boolean isValidCredentials(int otpLength, String otpSecret, int maxAllowedWindow, String seed) {
        return (otpLength > 0)&&(otpSecret!=null && otpSecret.length() > 0)&&(maxAllowedWindow > 0)&&(seed!=null && seed.length() > 0);
    }

    @Override
    public String generateOtp(Account user, ChallengeOtpParameters otpParameters, OnServerParametersErrors serverErrorHandler, OnClientArgumentsErrors clientErrorHandler) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        validateParameters(otpParameters);

        // The cast throws ClassCastException if the component supplies a different source type.
        ChallengeParameterSource cps = (ChallengeParameterSource) accountProvider.getParameterSource();
        // This is the package's own ChallengeOtpParameters, holding stored settings, not the
        // imported request type with the same simple name.
        unnamed.ChallengeOtpParameters param = cps.getChallengeOtpParameter(user);

        int otpLength = param.getOtpLength();
        String otpSecret = param.getOtpSecret();
        int maxAllowedWindow = param.getMaxAllowedWindow();
        String seed = otpParameters.getSeed();

        if (isValidCredentials(otpLength,otpSecret,maxAllowedWindow, seed))
            return otpGenerator.generateOtpTokenFromAlphaNumericChallengeQuestion(otpParameters.getQuestion(), otpParameters.getTimestamp(), otpSecret, maxAllowedWindow, otpLength, seed, serverErrorHandler, clientErrorHandler);
        // Returned instead of throwing when the stored settings or the seed fail the check.
        return "";
    }
}
