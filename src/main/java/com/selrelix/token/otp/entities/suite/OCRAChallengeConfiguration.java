package com.selrelix.token.otp.entities.suite;

/**
 * This class does no range check. The service rejects an upToLength outside 4 to 64, and the
 * reference pads single digits, so 8 becomes "08".
 */
public class OCRAChallengeConfiguration {

    private final OCRAChallengeConfigurationFormat format;

    /**This parameter should contain a value between "04" and "64". It represents the number of bytes available for the challenge message.*/
    private final int upToLength;

    public OCRAChallengeConfiguration(OCRAChallengeConfigurationFormat format, int upToLength) {
        this.format = format;
        this.upToLength = upToLength;
    }


    public OCRAChallengeConfigurationFormat getFormat() {
        return format;
    }

    public int getUpToLength() {
        return upToLength;
    }

}
