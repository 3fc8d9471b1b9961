package com.selrelix.didm_auth.face_auth.model;

import unnamed.JsonKey;

class FaceResponseWithGlobalLock2 {
    @JsonKey("responseCodeTypeDescription")
    private String responseCodeTypeDescription;
    @JsonKey("remainingFailedAttempts")
    private int remainingFailedAttempts;
    @JsonKey("responseCodeType")
    private String responseCodeType;
    @JsonKey("globalLock")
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
