/*
 * Time step units; the letter follows the step count, so 30 seconds renders as "-T30S".
 */
package com.selrelix.token.otp.entities.suite;

public enum OCRATimestampType {

    SECONDS ("S"),
    MINUTES ("M"),
    HOURS ("H");

    private final String value;

    OCRATimestampType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
