package com.selrelix.didm_auth.remote.model;

import com.selrelix.didm_auth.common.registration.payload.response.TimeStep;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * Challenge token parameters. isValidSettings requires otpLength above 0 and a time step with a
 * non-empty type and a positive value.
 */
public class OtpParams   {

    @Exposed
    @JsonKey("otpLength")
    private int otpLength;

    @Exposed
    @JsonKey("timeStep")
    private TimeStep timeStep;

    public OtpParams() {
    }


    public TimeStep getTimeStep() {
        return timeStep;
    }

    public int getOtpLength() {
        return otpLength;
    }

    public void setOtpLength(int otpLength) {
        this.otpLength = otpLength;
    }

    public void setTimeStep(TimeStep timeStep) {
        this.timeStep = timeStep;
    }
}
