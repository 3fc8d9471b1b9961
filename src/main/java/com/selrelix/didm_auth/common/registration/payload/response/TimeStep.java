/*
 * Immutable pair, set only by the constructor or by Gson when it parses a token definition.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import com.google.gson.annotations.SerializedName;

/**
 * A token's time step: its value and unit (e.g. 30, "SECONDS").
 */
public class TimeStep {
    /**
     * The unit is free text; nothing here checks it against a set of unit names.
     */
    @SerializedName("value")
    private final int value;
    @SerializedName("type")
    private final String type;

    public TimeStep(int value, String type) {
        this.value = value;
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
