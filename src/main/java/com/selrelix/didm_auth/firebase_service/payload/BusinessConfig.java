/*
 * Mutable holder that groups an App, a Factors object and a ResponseCode, each reached through a
 * plain getter and setter with no validation or copying, so any field stays null until its setter
 * is called.
 */
package com.selrelix.didm_auth.firebase_service.payload;

import com.selrelix.didm_auth.common.config.payload.response.App;
import com.selrelix.didm_auth.common.config.payload.response.Factors;
import com.selrelix.didm_auth.common.registration.payload.response.ResponseCode;

public class BusinessConfig {
    private App app;
    private Factors factors;
    private ResponseCode response;

    public App getApp() {
        return app;
    }

    public Factors getFactors() {
        return factors;
    }

    public ResponseCode getResponse() {
        return response;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setFactors(Factors factors) {
        this.factors = factors;
    }

    public void setResponse(ResponseCode response) {
        this.response = response;
    }
}
