/*
 * Wraps an OTP string. Builder.parse checks that the value is only digits before wrapping it, and
 * the shared EMPTY instance reports isEmpty as true while ordinary instances report false.
 */
package com.selrelix.didm_auth.otp_auth.ocra;

public class OtpToken {
    /**
     * Anonymous subclass whose only change is that isEmpty returns true, and its tokenValue stays
     * null.
     */
    public static final OtpToken EMPTY = new OtpToken() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    private String tokenValue;

    public String getTokenValue() {
        return tokenValue;
    }

    public boolean isEmpty() {
        return false;
    }

    public void setTokenValue(String value) {
        this.tokenValue = value;
    }

    public static class Builder {
        private String tokenValue;

        private void validateDigits() {
            // matches requires the whole string to be digits: 048213 passes, 12a4 or an empty
            // string throws IllegalArgumentException, and a null value throws
            // NullPointerException.
            if (!tokenValue.matches("\\d+")) {
                throw new IllegalArgumentException("The token must contain only numbers");
            }
        }

        private Builder() {
        }

        public Builder(String tokenValue) {
            this.tokenValue = tokenValue;
        }

        private OtpToken buildToken() {
            if (tokenValue != null && tokenValue.length() > 0) {
                OtpToken otpToken = new OtpToken();
                otpToken.setTokenValue(tokenValue);
                return otpToken;
            } else {
                return EMPTY;
            }
        }

        public OtpToken parse() {
            validateDigits();
            return buildToken();
        }
    }
}
