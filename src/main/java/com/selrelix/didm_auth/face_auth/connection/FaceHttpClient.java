/*
 * Sends a face request over HTTP, maps a response body to a given class, and checks whether a
 * response carries the fields it needs.
 */
package com.selrelix.didm_auth.face_auth.connection;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.face_auth.model.FaceRequest;

import unnamed.HttpResponse;

public interface FaceHttpClient {

    HttpResponse connectionRequest(FaceRequest faceRequest) throws SDKException;

    <T> T getDataHttpRespose(HttpResponse response, Class<T> responseType);

    boolean isValidateResponse(HttpResponse response,  Object responseType);

}
