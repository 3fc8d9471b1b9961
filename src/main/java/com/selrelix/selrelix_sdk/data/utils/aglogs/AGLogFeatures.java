/*
 * Log categories for AGLogs. GENERAL takes its printed name, General, from
 * AGTraceabilityConstants.GENERAL_FEATURE.
 */
package com.selrelix.selrelix_sdk.data.utils.aglogs;

public enum AGLogFeatures {
    GENERAL(AGTraceabilityConstants.GENERAL_FEATURE.getName());

    private final String name;

    AGLogFeatures(String name) {
        this.name = name;
    }

    /**
     * @return the name of the feature
     */
    public String getName() {
        return name;
    }
}
