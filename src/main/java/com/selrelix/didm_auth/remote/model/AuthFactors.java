/*
 * Gson model for the "factors" object. It holds the time-step configuration and the
 * challenge-token OTP parameters, and either is null when its JSON key is absent.
 */
package com.selrelix.didm_auth.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthFactors {

    @Expose
    @SerializedName("mobileTokens")
    private TimeStepConfig mobileTokens;

    /**
     * Read from the JSON key "mobileChallengeToken".
     */
    @Expose
    @SerializedName("mobileChallengeToken")
    private OtpParams challengeToken;


    public AuthFactors() {
    }

    public TimeStepConfig getMobileTokens() {
        return mobileTokens;
    }

    public void setMobileTokens(TimeStepConfig mobileTokens) {
        this.mobileTokens = mobileTokens;
    }

    public OtpParams getChallengeToken() {
        return challengeToken;
    }

    public void setChallengeToken(OtpParams challengeToken) {
        this.challengeToken = challengeToken;
    }

}
