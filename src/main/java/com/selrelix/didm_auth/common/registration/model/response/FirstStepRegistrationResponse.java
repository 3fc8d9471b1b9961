/*
 * Reads the first registration step's reply. Its securityDefinition is the response-side type,
 * which carries the server's key.
 */
package com.selrelix.didm_auth.common.registration.model.response;

import com.selrelix.didm_auth.common.registration.payload.response.SecurityDefinition;

import com.google.gson.annotations.SerializedName;

public class FirstStepRegistrationResponse {
    @SerializedName("securityDefinition")
    private SecurityDefinition securityDefinition;

    /**
     * There is no setter, so Gson deserialization is the only way this field gets filled. It stays
     * null if the key is absent.
     */
    public SecurityDefinition getSecurityDefinition() {
        return this.securityDefinition;
    }
}
