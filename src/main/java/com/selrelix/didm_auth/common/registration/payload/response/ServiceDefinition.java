/*
 * Content of the serviceDefinition key in the registration replies: an organization name, two
 * lists of AdditionalDefinition, and the response-side security definition that carries the server
 * key.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import java.util.List;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class ServiceDefinition {
    /**
     * A list is null, not empty, when its key is absent from the JSON, so check for null before
     * iterating.
     */
    @SerializedName("additionalDefinitions")
    private List<AdditionalDefinition> additionalDefinitions;
    /**
     * Uses the same element type as additionalDefinitions, so both lists expect the same JSON
     * object shape.
     */
    @SerializedName("authenticationFactors")
    private List<AdditionalDefinition> authenticationFactors;
    @NonNull
    @SerializedName("securityDefinition")
    private SecurityDefinition securityDefinition;
    @SerializedName("organizationName")
    private String organizationName;

    public List<AdditionalDefinition> getAdditionalDefinitions() {
        return additionalDefinitions;
    }

    public List<AdditionalDefinition> getAuthenticationFactors() {
        return authenticationFactors;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public SecurityDefinition getSecurityDefinition() {
        return securityDefinition;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter.
     */
    public void setAdditionalDefinitions(List<AdditionalDefinition> additionalDefinitions) {
        this.additionalDefinitions = additionalDefinitions;
    }

    public void setAuthenticationFactors(List<AdditionalDefinition> authenticationFactors) {
        this.authenticationFactors = authenticationFactors;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setSecurityDefinition(SecurityDefinition securityDefinition) {
        this.securityDefinition = securityDefinition;
    }
}
