/*
 * Server-sent seed description read through getters. Every field except timeStepSize lacks a
 * setter, so those fields are filled only by deserialization.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import com.google.gson.annotations.SerializedName;

public class SeedHashModel {
    @SerializedName("clientName")
    private String clientName;
    /**
     * An int field defaults to 0 when its key is missing from the JSON, so a 0 size or
     * timeStepSize cannot be told apart from an absent value.
     */
    @SerializedName("size")
    private int size;
    @SerializedName("seed")
    private String seed;
    @SerializedName("authenticationType")
    private String authenticationType;
    @SerializedName("serial")
    private String serial;
    @SerializedName("timeStepSize")
    private int timeStepSize;

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getClientName() {
        return clientName;
    }

    public String getSeed() {
        return seed;
    }

    public String getSerial() {
        return serial;
    }

    public int getSize() {
        return size;
    }

    public int getTimeStepSize() {
        return timeStepSize;
    }

    /**
     * The only setter; it lets a caller replace the time step size after parsing.
     */
    public void setTimeStepSize(int timeStepSize) {
        this.timeStepSize = timeStepSize;
    }
}
