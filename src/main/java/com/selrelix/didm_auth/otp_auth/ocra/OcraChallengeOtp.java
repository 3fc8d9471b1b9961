/*
 * Produces a challenge-question OTP in three steps. It loads the account's token from the store
 * and checks that it has a seed, then passes the challenge, current time, account identifier and
 * seed to the OTP calculator. The calculator's string is parsed into an OtpToken that must be all
 * digits. Any exception on this path is logged and turned into a null return, so callers check for
 * null rather than catch errors.
 */
package com.selrelix.didm_auth.otp_auth.ocra;

import android.text.TextUtils;
import android.util.Log;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.token.otp.api.ChallengeOtpParameters;
import com.selrelix.token.otp.api.OnClientArgumentsErrors;
import com.selrelix.token.otp.api.OnServerParametersErrors;
import com.selrelix.token.tokens.api.Token;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import unnamed.AccountComponent;
import unnamed.AccountIdentifier;
import unnamed.OtpCalculator;

/**
 * Computes challenge-question OTPs for DIDM accounts, passing the account's token seed
 * to the challenge OTP generator and returning the resulting otp to the caller.
 */
public class OcraChallengeOtp implements ChallengeOtpApi {

    //region Variables
    private static final String TAG = "com.selrelix.didm_auth.otp_auth.ocra.YSeBOy";

    private final AccountComponent tokenStore;
    private final OtpCalculator challengeGenerator;
    //endregion

    public OcraChallengeOtp(AccountComponent tokenStore, OtpCalculator challengeGenerator){
        this.tokenStore = tokenStore;
        this.challengeGenerator = challengeGenerator;
    }

    //region Helpers
    private OtpToken generateOtp(Account account, String challenge, OnServerParametersErrors onServerParametersErrors, OnClientArgumentsErrors onClientArgumentsErrors) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, InvalidKeyException {
        // Retrieve the account's token, which holds the seed
        Token token = tokenStore.getTokenRepository().getToken(account);
        // A missing token or an empty seed stops generation before the calculator is called, and
        // getChallengeQuestionOtp catches the exception and returns null.
        if (!isValidToken(token)) {
            throw new IllegalArgumentException("Invalid account");
        }

        // The time is taken on every call, so the same challenge asked at two moments passes two
        // different dates to the calculator.
        Date currentDate = new Date();

        String accountId = AccountIdentifier.getIdentifier(account);
        ChallengeOtpParameters challengeOtpParameters = new ChallengeOtpParameters(challenge, currentDate, accountId, token.getSeed());
        // Both error callbacks pass through unchanged, and whether they are invoked depends on the
        // calculator.
        String otpTokenValue = challengeGenerator.generateOtp(account, challengeOtpParameters, onServerParametersErrors, onClientArgumentsErrors);

        // Build the OtpToken with the value received
        return new OtpToken.Builder(otpTokenValue).parse();
    }

    private boolean isValidToken(Token token) {
        return token != null && !TextUtils.isEmpty(token.getSeed());
    }
    //endregion

    //region Override
    @Override
    public OtpToken getChallengeQuestionOtp(Account account, String challenge, OnServerParametersErrors onServerParametersErrors, OnClientArgumentsErrors onClientArgumentsErrors) {
        // Stays null when generateOtp throws, for example when OtpToken.Builder.parse rejects a
        // value such as 12a4, so here null and not OtpToken.EMPTY marks failure.
        OtpToken otpToken = null;
        try{
            otpToken = generateOtp(account, challenge, onServerParametersErrors, onClientArgumentsErrors);
        }catch(Exception ex){
            // String.valueOf turns a missing message into the text null, so a log line is still
            // written.
            Log.e(TAG, String.valueOf(ex.getMessage()));
        }
        return otpToken;
    }
    //endregion
}
