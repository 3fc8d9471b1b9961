package com.selrelix.didm_auth.face_auth.model;

import com.google.gson.annotations.SerializedName;

/**
 * Is use to represent the Facelivenessação response from the aapi.
 */
public class FaceGenericResponse {

    /** The AuthenticationInfo object. */
    @SerializedName("authenticationInfo")
    private FaceSimilarityResult authenticationInfo;

    /** The response object. */
    @SerializedName("response")
    private FaceResponseWithGlobalLock2 response;

    /**
     * Method to get the object getAuthenticationInfo
     * @return
     */
    public FaceSimilarityResult getAuthenticationInfo() {
        // Generic first-pass shape. The factory reads the response code from here, then re-parses
        // the same content into a specific subtype.
        return authenticationInfo;
    }

    /**
     * GetResponse
     * @return
     */
    public FaceResponseWithGlobalLock2 getResponse() {
        return response;
    }
}
