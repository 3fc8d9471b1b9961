/*
 * Top-level Gson model of a challenge response. Its only field maps the "factors" key, and callers
 * must handle that field being null.
 */
package com.selrelix.didm_auth.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChallengeResponse {

    @Expose
    @SerializedName("factors")
    private AuthFactors authFactors;

    public ChallengeResponse() {
    }


    public AuthFactors getAuthFactors() {
        return authFactors;
    }

    public void setAuthFactors(AuthFactors authFactors) {
        this.authFactors = authFactors;
    }
}
