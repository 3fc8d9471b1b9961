package com.selrelix.token.otp.entities.suite;

/**
 * The challenge format letter that follows "Q" in the suite reference, e.g. "QN08" or "QA08".
 */
public enum OCRAChallengeConfigurationFormat {

    ALPHANUMERIC ("A"),
    NUMERIC ("N");

    private final String value;

    OCRAChallengeConfigurationFormat(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
