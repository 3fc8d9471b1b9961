/*
 * Holds a response code type and its description. With no @SerializedName, Gson matches the JSON
 * keys responseCodeType and responseCodeTypeDescription to the field names exactly, so renaming a
 * field changes the expected key.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

public class ResponseCode {
    private String responseCodeType;
    private String responseCodeTypeDescription;

    public String getResponseCodeType() {
        return responseCodeType;
    }

    public String getResponseCodeTypeDescription() {
        return responseCodeTypeDescription;
    }

    public void setResponseCodeType(String responseCodeType) {
        this.responseCodeType = responseCodeType;
    }

    public void setResponseCodeTypeDescription(String responseCodeTypeDescription) {
        this.responseCodeTypeDescription = responseCodeTypeDescription;
    }
}
