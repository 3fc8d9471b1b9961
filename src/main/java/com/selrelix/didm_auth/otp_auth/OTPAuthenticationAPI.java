package com.selrelix.didm_auth.otp_auth;

import com.selrelix.didm_auth.common.account.entities.Account;
import com.selrelix.didm_auth.otp_auth.totp.TokenView;

/**
 * The account's time-based token: its value, its time step, and its view.
 */
public interface OTPAuthenticationAPI {
    int getTokenTimeStepValue(Account account);

    String getTokenValue(Account account);

    TokenView getTokenView(Account account);

    void setTokenViewProperties(TokenViewProperties tokenViewProperties);
}
