/*
 * Key store that can also return an account's challenge OTP parameters.
 */
package com.selrelix.didm_auth.common.account.usecases;

import com.selrelix.didm_auth.common.account.entities.Account;

import unnamed.ChallengeOtpParameters;

public interface ChallengeParameterSource extends AccountKeyStore2 {
    ChallengeOtpParameters getChallengeOtpParameter(Account account);
}
