package com.selrelix.didm_auth.remote.model;

import unnamed.Exposed;
import unnamed.JsonKey;

/**
 * Root of the challenge JSON. Its "factors" object holds the token settings the provider reads.
 */
public class ChallengeResponse {

    @Exposed
    @JsonKey("factors")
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
