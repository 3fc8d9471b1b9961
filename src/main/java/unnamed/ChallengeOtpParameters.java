package unnamed;

/**
 * An account's stored challenge OTP settings: the OTP length, the time step unit (SECONDS, MINUTES
 * or HOURS) and the number of units in one step, kept as the strings they are stored as.
 */
public class ChallengeOtpParameters {
    private final String otpLength;
    private final String timeStepType;
    private final String timeStepValue;

    public ChallengeOtpParameters(String otpLength, String timeStepType, String timeStepValue) {
        this.otpLength = otpLength;
        this.timeStepType = timeStepType;
        this.timeStepValue = timeStepValue;
    }

    public int getOtpLength() {
        return Integer.parseInt(otpLength);
    }

    public int getDigits() {
        return getOtpLength();
    }

    public String getOtpSecret() {
        return timeStepType;
    }

    public String getStepUnit() {
        return timeStepType;
    }

    public int getMaxAllowedWindow() {
        return Integer.parseInt(timeStepValue);
    }

    public int getStepSize() {
        return getMaxAllowedWindow();
    }
}
