/*
 * Keeps the OTP settings, the code length and a TimeStep, fixed from construction onward: both
 * fields are final and have only getters.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class DefinitionCore {
    @NonNull
    @SerializedName("otpLength")
    private final int otpLength;
    @NonNull
    @SerializedName("timeStep")
    private final TimeStep timeStep;

    /**
     * Stores both values as given with no range check, so a zero or negative otpLength is kept
     * unchanged.
     */
    public DefinitionCore(TimeStep timeStep, int otpLength) {
        this.timeStep = timeStep;
        this.otpLength = otpLength;
    }

    public int getOtpLength() {
        return otpLength;
    }

    public TimeStep getTimeStep() {
        return timeStep;
    }
}
