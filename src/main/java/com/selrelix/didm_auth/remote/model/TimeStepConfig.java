/*
 * Gson model for "mobileTokens" carrying the time-step size. As a primitive int it reads 0 when
 * the key is missing, and parseTimeStepSize returns that value unchecked.
 */
package com.selrelix.didm_auth.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeStepConfig {

    @Expose
    @SerializedName("timeStepSize")
    private int timeStepSize;

    public TimeStepConfig() {
    }

    public int getTimeStepSize() {
        return timeStepSize;
    }

    public void setTimeStepSize(int timeStepSize) {
        this.timeStepSize = timeStepSize;
    }
}
