/*
 * Core token contract: store a token with its server time offset, fetch one by account, record
 * challenge OTP settings for an account, or create a token from a shared secret.
 */
package com.selrelix.token.tokens.api;

import com.selrelix.didm_auth.common.account.entities.Account;

/**
 * Core token operations.
 */
public interface TokensControllerCore {

    void saveToken(final Token token, final String account, final long realServerTimeDifference);

    Token getTokenByAccount(final Account account);

    void saveChallengeOtpTokenParameter(ChallengeOtpSettings challengeOtpSettings, final String account);

    Token registerTokenBySeed(final long realServerTimeDifferenceInMillis, final String sharedSecret);
}
