/*
 * Contract for sending a FaceRequest and receiving an HttpResponse.
 */
package com.selrelix.didm_auth.common.connection;

import com.selrelix.didm_auth.face_auth.model.FaceRequest;

import unnamed.HttpResponse;

public interface FaceRequestClient {

    HttpResponse sendFaceRequest(FaceRequest faceRequest);

}
