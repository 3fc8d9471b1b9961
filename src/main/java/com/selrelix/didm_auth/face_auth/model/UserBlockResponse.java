/*
 * Overrides getResponse of FaceMatchingResponse with the narrower return type
 * FaceResponseWithGlobalLock, which is kept in this class's own field. setResponse returns this,
 * so calls can be chained.
 */
package com.selrelix.didm_auth.face_auth.model;

public class UserBlockResponse extends FaceMatchingResponse {

    private FaceResponseWithGlobalLock response;

    @Override
    public FaceResponseWithGlobalLock getResponse() {
        return response;
    }

    public UserBlockResponse setResponse(FaceResponseWithGlobalLock response) {
        this.response = response;
        return this;
    }
}
