/*
 * Session information limits: getValue is the three-digit text placed after "-S" in the suite
 * reference, and getNumericValue is the byte cap that encodeSessionInformation enforces.
 */
package com.selrelix.token.otp.entities.suite;

public enum OCRASessionDataLength {

    S_064 ("064", 64),
    S_128 ("128",128),
    S_256 ("256",256),
    S_512 ("512",512);

    private final String value;
    private final int numericValue;

    OCRASessionDataLength(String value, int numericValue) {
        this.value = value;
        this.numericValue = numericValue;
    }

    public int getNumericValue() {
        return numericValue;
    }

    public String getValue() {
        return value;
    }
}
