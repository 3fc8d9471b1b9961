/*
 * Gson-mapped data record for an OTP token, returned by getTokenByAccount and registerTokenBySeed
 * and passed to saveToken. The public tag constants are the JSON key names used by the
 * SerializedName annotations, so code that builds or reads the JSON by hand can share the same
 * keys.
 */
package com.selrelix.token.tokens.api;

import com.google.gson.annotations.SerializedName;

public class Token {
    /**
     * Changing any of these values changes the JSON key of the matching field and breaks reading
     * JSON written with the old key.
     */
    public static final String AUTHENTICATION_TYPE_TAG = "authenticationType";
    public static final String CLIENT_NAME_TAG = "clientName";
    public static final String SEED_TAG = "seed";
    public static final String SERIAL_TAG = "serial";
    public static final String SIZE_TAG = "size";
    public static final String TIME_STEP_SIZE_TAG = "timeStepSize";


    public static String getAuthenticationTypeTag() {
        return AUTHENTICATION_TYPE_TAG;
    }

    public static String getClientNameTag() {
        return CLIENT_NAME_TAG;
    }

    public static String getSeedTag() {
        return SEED_TAG;
    }

    public static String getSerialTag() {
        return SERIAL_TAG;
    }

    public static String getSizeTag() {
        return SIZE_TAG;
    }

    public static String getTimeStepSizeTag() {
        return TIME_STEP_SIZE_TAG;
    }

    /**
     * Gson maps by the annotation name, not the Java field name, so a field can be renamed as long
     * as its annotation stays the same.
     */
    @SerializedName(AUTHENTICATION_TYPE_TAG)
    private String authenticationType;
    @SerializedName(TIME_STEP_SIZE_TAG)
    private int timeStepSize;
    @SerializedName(SIZE_TAG)
    private int size;
    @SerializedName(SERIAL_TAG)
    private String serial;
    @SerializedName(SEED_TAG)
    private String seed;
    @SerializedName(CLIENT_NAME_TAG)
    private  String clientName;

    /**
     * Gson can create instances through this no-argument constructor; fields absent from the JSON
     * keep their defaults, null for the strings and 0 for timeStepSize and size.
     */
    public Token() {
    }

    public Token(String authenticationType, int timeStepSize, int size, String serial, String seed, String clientName) {
        this.authenticationType = authenticationType;
        this.timeStepSize = timeStepSize;
        this.size = size;
        this.serial = serial;
        this.seed = seed;
        this.clientName = clientName;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    public String getClientName() {
        return clientName;
    }

    public String getSeed() {
        return seed;
    }

    public String getSerial() {
        return serial;
    }

    public int getSize() {
        return size;
    }

    public int getTimeStepSize() {
        return timeStepSize;
    }

    public void setAuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTimeStepSize(int timeStepSize) {
        this.timeStepSize = timeStepSize;
    }
}
