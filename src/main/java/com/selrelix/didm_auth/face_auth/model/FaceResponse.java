package com.selrelix.didm_auth.face_auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents the Facelivenessação response in the API.
 */
public class FaceResponse {

    /** The responseCodeType string. */
    @Expose
    @SerializedName("responseCodeType")
    private String responseCodeType;

    /** The responseCodeTypeDescription string. */
    @Expose
    @SerializedName("responseCodeTypeDescription")
    private String responseCodeTypeDescription;

    /**
     * Gets the responseCodeType.
     *
     * @return the responseCodeType
     */
    public String getResponseCodeType() {
        // Kept as text although numeric. The factory parses it with Integer.parseInt, so "1020"
        // works and non-numeric text throws.
        return responseCodeType;
    }

    /**
     * Gets the responseCodeTypeDescription.
     *
     * @return the responseCodeTypeDescription
     */
    public String getResponseCodeTypeDescription() {
        return responseCodeTypeDescription;
    }

    /**
     * Sets the responseCodeType.
     *
     * @param responseCodeType the new responseCodeType
     */
    public FaceResponse setResponseCodeType(String responseCodeType) {
        // Returns this so that code and description can be set in one chain, as the locally built
        // "99" response does.
        this.responseCodeType = responseCodeType;
        return this;
    }

    /**
     * Sets the responseCodeTypeDescription.
     *
     * @param responseCodeTypeDescription the new responseCodeTypeDescription
     */
    public FaceResponse setResponseCodeTypeDescription(String responseCodeTypeDescription) {
        this.responseCodeTypeDescription = responseCodeTypeDescription;
        return this;
    }
}
