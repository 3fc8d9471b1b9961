/*
 * Gson model of the challenge-token OTP parameters, a length and a time step, which
 * isValidSettings checks before use.
 */
package com.selrelix.didm_auth.remote.model;

import com.selrelix.didm_auth.common.registration.payload.response.TimeStep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpParams   {

    @Expose
    @SerializedName("otpLength")
    private int otpLength;

    @Expose
    @SerializedName("timeStep")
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
