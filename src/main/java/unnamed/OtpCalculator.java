package unnamed;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;
import com.selrelix.token.otp.api.ChallengeOtpParameters;
import com.selrelix.token.otp.api.OnClientArgumentsErrors;
import com.selrelix.token.otp.api.OnServerParametersErrors;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

/**
 * One-time passwords: the challenge (OCRA) generator an account's challenge OTP goes through, and
 * the time-based code (RFC 6238) a token's seed gives for a time-step counter.
 */
public interface OtpCalculator {

    String generateOtp(Account user, ChallengeOtpParameters otpParameters, OnServerParametersErrors serverErrorHandler,
                       OnClientArgumentsErrors clientErrorHandler)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException;

    /**
     * RFC 6238 with HMAC-SHA1: the hex counter is left-padded to 8 bytes, the hex secret is the
     * HMAC key, and the RFC 4226 dynamic truncation is reduced to the given number of digits,
     * left-padded with zeroes.
     */
    static String calculate(String secret, String hexCounter, String digits) {
        int codeDigits = Integer.decode(digits);
        StringBuilder counter = new StringBuilder(hexCounter);
        while (counter.length() < 16) {
            counter.insert(0, '0');
        }
        byte[] hash;
        try {
            hash = ShaUtils.evaluateMAC("HmacSHA1", ShaUtils.hexadecimalStringToByteArray(secret),
                    ShaUtils.hexadecimalStringToByteArray(counter.toString()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        int offset = hash[hash.length - 1] & 0xf;
        int binary = ((hash[offset] & 0x7f) << 24)
                | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8)
                | (hash[offset + 3] & 0xff);
        StringBuilder otp = new StringBuilder(Long.toString(binary % (long) Math.pow(10, codeDigits)));
        while (otp.length() < codeDigits) {
            otp.insert(0, '0');
        }
        return otp.toString();
    }
}
