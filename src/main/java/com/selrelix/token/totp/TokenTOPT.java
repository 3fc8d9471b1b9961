/*
 * Produces a one-time password from a fixed secret and digit count by turning the caller's time
 * value into an upper-case hex counter and passing it to OtpCalculator.
 */
package com.selrelix.token.totp;

import java.util.Locale;

import unnamed.OtpCalculator;

public class TokenTOPT {
    private final String secret;
    private final int digits;

    public TokenTOPT(final String secret, final int digits) {
        this.secret = secret;
        this.digits = digits;
    }

    public String generateTOPT(long timeNow) {
        //Convert to Hex
        final String counter = Long.toHexString(timeNow).toUpperCase(Locale.getDefault());
        //Calculate one-time password
        return OtpCalculator.calculate(secret, counter, String.valueOf(digits));
    }
}
