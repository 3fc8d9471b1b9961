package com.selrelix.token.otp.entities.suite;

/**
 * Describes which inputs the suite expects. Each non-null part adds one segment to the reference
 * and makes the matching field of the request data input required.
 */
public class OCRASuiteDataInput {

    /** C -  The counter is sent as a hexadecimal value, in lower case. It MUST be given in the DataInput format. */
    private boolean useCounter;
    /** Q{format}{length} This represents de Challenge we are playing, and it defined by the following parameters:*/
    private OCRAChallengeConfiguration challengeConfiguration;
    /** P{hashSha}
     It represents the password used for authentication, it may be simple PIN code or a passphrase, which has to be used in the associated SHA hash algorithm.*/
    private OCRAPasswordHashFunction passwordHashFunction;
    /** S064,S128,S256,S512
     It represents the maximum length in bytes of the associated Session Information.*/
    private OCRASessionDataLength sessionDataLength;
    /** {value}(H/M/S)
     It represents an OCRASuiteDataInput input time reference.
     The ocra token generation divides the given time reference by {value} hours, minutes or seconds.*/
    private OCRATimestamp timestamp;


    public OCRASuiteDataInput() {
    }

    public OCRASuiteDataInput(boolean useCounter, OCRAChallengeConfiguration challengeConfiguration, OCRAPasswordHashFunction passwordHashFunction, OCRASessionDataLength sessionDataLength, OCRATimestamp timestamp) {
        this.useCounter = useCounter;
        this.challengeConfiguration = challengeConfiguration;
        this.passwordHashFunction = passwordHashFunction;
        this.sessionDataLength = sessionDataLength;
        this.timestamp = timestamp;
    }

    public OCRAChallengeConfiguration getChallengeConfiguration() {
        return challengeConfiguration;
    }

    public OCRAPasswordHashFunction getPasswordHashFunction() {
        return passwordHashFunction;
    }

    public OCRASessionDataLength getSessionDataLength() {
        return sessionDataLength;
    }

    public OCRATimestamp getTimestamp() {
        return timestamp;
    }

    public boolean isUseCounter() {
        return useCounter;
    }

    public void setChallengeConfiguration(OCRAChallengeConfiguration challengeConfiguration) {
        this.challengeConfiguration = challengeConfiguration;
    }

    public void setPasswordHashFunction(OCRAPasswordHashFunction passwordHashFunction) {
        this.passwordHashFunction = passwordHashFunction;
    }

    public void setUseCounter(boolean useCounter) {
        this.useCounter = useCounter;
    }

    /**
     * Segments appear in the fixed order C, Q, P, S, T. A counter, question length 8 and SHA1
     * password give "C-Q{format}08-PSHA1". The C segment carries its own trailing dash, and every
     * later segment carries a leading dash.
     */
    public String toReference() {
        String  dataInput = "";
        if (isUseCounter() )
            dataInput += "C" + "-";
        if (this.challengeConfiguration != null && this.challengeConfiguration.getFormat() != null)
            dataInput += "Q"+this.challengeConfiguration.getFormat().getValue() +(this.challengeConfiguration.getUpToLength() < 10 ? "0"+this.challengeConfiguration.getUpToLength() : this.challengeConfiguration.getUpToLength());
        if ( this.passwordHashFunction != null )
            dataInput +=  "-P"+this.passwordHashFunction.getValue();
        if ( this.sessionDataLength != null )
            dataInput += "-S"+this.sessionDataLength.getValue();
        // A 30-second step renders as "-T30S".
        if ( this.timestamp != null )
            dataInput += "-T"+this.timestamp.getValue()+this.timestamp.getType().getValue();

        return dataInput;
    }
}
