package com.selrelix.didm_auth.remote.model;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * Holds "timeStepSize" as a primitive, so it is never null and starts at 0.
 */
public class TimeStepConfig {

    @Exposed
    @JsonKey("timeStepSize")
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
