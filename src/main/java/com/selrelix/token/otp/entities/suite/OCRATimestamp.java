package com.selrelix.token.otp.entities.suite;

/**
 * The suite's time step: a unit and how many of them make one step, e.g. MINUTES and 1 for "T1M".
 */
public class OCRATimestamp {

    private final OCRATimestampType type;
    private final int value;

    public OCRATimestamp(OCRATimestampType type, int value) {
        this.type = type;
        this.value = value;
    }

    public OCRATimestampType getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
