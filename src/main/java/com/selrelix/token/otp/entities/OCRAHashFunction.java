/*
 * Supported HOTP hash choices; getValue is the text written into the suite reference, such as
 * "HOTP-SHA256".
 */
package com.selrelix.token.otp.entities;

public enum  OCRAHashFunction {
    HOTP_SHA1 ("HOTP-SHA1"),
    HOTP_SHA256 ("HOTP-SHA256"),
    HOTP_SHA512 ("HOTP-SHA512");

    private final String value;

    OCRAHashFunction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
