/*
 * Declares challenge-question OTP generation for an account and a challenge, with separate
 * callbacks for server-parameter and client-argument errors.
 */
package com.selrelix.didm_auth.otp_auth.ocra;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.token.otp.api.OnClientArgumentsErrors;
import com.selrelix.token.otp.api.OnServerParametersErrors;

public interface ChallengeOtpApi {

    OtpToken getChallengeQuestionOtp(Account account, String challengeValue, OnServerParametersErrors onServerParametersErrors, OnClientArgumentsErrors onClientArgumentsErrors);
}
