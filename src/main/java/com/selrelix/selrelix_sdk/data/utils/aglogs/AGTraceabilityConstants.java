/*
 * Fixed strings for AGLogs: the prefix com.selrelix. that print puts before the subsystem to form
 * the tag, and the General feature label.
 */
package com.selrelix.selrelix_sdk.data.utils.aglogs;

public enum AGTraceabilityConstants {
    SUB_SYSTEM_PREFIX("com.selrelix."),
    GENERAL_FEATURE("General");

    private final String name;

    private AGTraceabilityConstants(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
