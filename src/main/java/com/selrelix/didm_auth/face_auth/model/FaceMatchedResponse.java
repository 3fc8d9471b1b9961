package com.selrelix.didm_auth.face_auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents the response for a face matched in the API.
 */
public class FaceMatchedResponse extends FaceMatchingResponse implements
        AuthenticationInfoProtocol {

    /** The AuthenticationInfo object. */
    @Expose
    @SerializedName("authenticationInfo")
    private AuthenticationInfo authenticationInfo;

    /** The response object. */
    @Expose
    @SerializedName("response")
    private FaceResponseWithAttempts response;

    /**
     * {@inheritDoc}
     */
    @Override
    public AuthenticationInfo getAuthenticationInfo() {
        // Built by the factory only for code 1020. It re-parses the generic JSON, so the
        // authenticationInfo and response keys must keep these names.
        return authenticationInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FaceResponseWithAttempts getResponse() {
        // Narrows the base return type to FaceResponseWithAttempts, so callers can read the
        // remaining attempts without casting.
        return response;
    }

    /**
     * Sets the authenticationInfo.
     *
     * @param authenticationInfo the new authenticationInfo
     * @return the face matched response
     */
    public FaceMatchedResponse setAuthenticationInfo(AuthenticationInfo authenticationInfo) {
        // Setters return this so a response can be assembled in one chain.
        this.authenticationInfo = authenticationInfo;
        return this;
    }

    /**
     * Sets the response.
     *
     * @param response the new response
     * @return the face matched response
     */
    public FaceMatchedResponse setResponse(FaceResponseWithAttempts response) {
        this.response = response;
        return this;
    }

}
