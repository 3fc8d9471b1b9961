/*
 * Immutable holder for the settings of a challenge OTP token, as passed to
 * saveChallengeOtpTokenParameter; length, time step type and time step value are all kept as
 * strings and are never parsed or validated here.
 */
package com.selrelix.token.tokens.api;

public class ChallengeOtpSettings {
    private final String otpLength;
    private final String timeStepType;
    private final String timeStepValue;
    private final String seed;

    /**
     * This constructor leaves the seed null, so callers of getSeed must handle a missing seed.
     */
    public ChallengeOtpSettings(String otpLength, String timeStepType, String timeStepValue) {
        this.otpLength = otpLength;
        this.timeStepType = timeStepType;
        this.timeStepValue = timeStepValue;
        this.seed = null;
    }


    public ChallengeOtpSettings(String otpLength, String timeStepType, String timeStepValue, String seed) {
        this.otpLength = otpLength;
        this.timeStepType = timeStepType;
        this.timeStepValue = timeStepValue;
        this.seed = seed;
    }

    public String getOtpLength() {
        return otpLength;
    }

    public String getSeed() {
        return seed;
    }

    public String getTimeStepType() {
        return timeStepType;
    }

    public String getTimeStepValue() {
        return timeStepValue;
    }

}
