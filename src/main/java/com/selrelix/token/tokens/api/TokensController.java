/*
 * Extends the core token operations with reading back the challenge OTP parameters stored for an
 * account.
 */
package com.selrelix.token.tokens.api;

import unnamed.ChallengeOtpParameters;

/**
 * Primary token interface.
 */
public interface TokensController extends TokensControllerCore {
    ChallengeOtpParameters getChallengeOtpTokenParameter(final String account);
}
