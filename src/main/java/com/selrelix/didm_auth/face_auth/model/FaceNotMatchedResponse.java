package com.selrelix.didm_auth.face_auth.model;

/**
 * Represents the response for a face not matched in the API.
 */
public class FaceNotMatchedResponse extends FaceMatchingResponse implements
        AuthenticationInfoProtocol {

    /** The AuthenticationInfo object. */
    private AuthenticationInfo authenticationInfo;

    /** The response object. */
    private FaceResponseWithAttempts response;

    /**
     * {@inheritDoc}
     */
    @Override
    public AuthenticationInfo getAuthenticationInfo() {
        // Built by the factory for code 1010. Its field names must match the authenticationInfo
        // and response keys in the JSON it is re-parsed from.
        return authenticationInfo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FaceResponseWithAttempts getResponse() {
        // Narrows the return type to FaceResponseWithAttempts, like the matched response.
        return response;
    }

    /**
     * Sets the authenticationInfo.
     *
     * @param authenticationInfo the new authenticationInfo
     * @return the facenot matched response
     */
    public FaceNotMatchedResponse setAuthenticationInfo(AuthenticationInfo authenticationInfo) {
        // Setters return this for chaining.
        this.authenticationInfo = authenticationInfo;
        return this;
    }

    /**
     * Sets the response.
     *
     * @param response the new response
     * @return the facenot matched response
     */
    public FaceNotMatchedResponse setResponse(FaceResponseWithAttempts response) {
        this.response = response;
        return this;
    }
}
