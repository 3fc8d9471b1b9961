package com.selrelix.didm_auth.remote.model;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * Maps the "factors" object: "mobileTokens" carries the time step size and "mobileChallengeToken"
 * the challenge OTP parameters. Both stay null unless set.
 */
public class AuthFactors {

    @Exposed
    @JsonKey("mobileTokens")
    private TimeStepConfig mobileTokens;

    @Exposed
    @JsonKey("mobileChallengeToken")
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
