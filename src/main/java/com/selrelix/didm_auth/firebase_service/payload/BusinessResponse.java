/*
 * Wraps a single ResponseCode behind a getter and setter; the field is null until setResponse is
 * called.
 */
package com.selrelix.didm_auth.firebase_service.payload;

import com.selrelix.didm_auth.common.registration.payload.response.ResponseCode;

public class BusinessResponse {
    private ResponseCode response;

    public ResponseCode getResponse() {
        return response;
    }

    public void setResponse(ResponseCode response) {
        this.response = response;
    }

}
