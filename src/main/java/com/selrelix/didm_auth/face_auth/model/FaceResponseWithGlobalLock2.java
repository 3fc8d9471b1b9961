/*
 * Gson-mapped face-check reply holding a response code type, its description, the remaining failed
 * attempts and a nested GlobalLock2. It has getters only, so Gson fills its fields when parsing.
 */
package com.selrelix.didm_auth.face_auth.model;

import com.google.gson.annotations.SerializedName;

class FaceResponseWithGlobalLock2 {
    @SerializedName("responseCodeTypeDescription")
    private String responseCodeTypeDescription;
    @SerializedName("remainingFailedAttempts")
    private int remainingFailedAttempts;
    @SerializedName("responseCodeType")
    private String responseCodeType;
    @SerializedName("globalLock")
    private GlobalLock2 globalLock;

    public String getResponseCodeTypeDescription() {
        return responseCodeTypeDescription;
    }

    public int getRemainingFailedAttempts() {
        return remainingFailedAttempts;
    }

    public String getResponseCodeType() {
        return responseCodeType;
    }


    public GlobalLock2 getGlobalLock() {
        return globalLock;
    }
}
