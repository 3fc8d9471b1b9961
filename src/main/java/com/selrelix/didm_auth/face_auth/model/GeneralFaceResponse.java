package com.selrelix.didm_auth.face_auth.model;

/**
 * Represents the response when others error happen.
 */
public class GeneralFaceResponse extends FaceMatchingResponse {

    /** The response object. */
    private FaceResponse response;

    /**
     * {@inheritDoc}
     */
    @Override
    public FaceResponse getResponse() {
        // Used for code 0, unknown codes, the locally built "99" response and error bodies. It
        // holds only the base FaceResponse.
        return response;
    }

    /**
     * Sets the response.
     *
     * @param response the new response
     * @return the general face response.
     */
    public GeneralFaceResponse setResponse(FaceResponse response) {
        this.response = response;
        return this;
    }
}
