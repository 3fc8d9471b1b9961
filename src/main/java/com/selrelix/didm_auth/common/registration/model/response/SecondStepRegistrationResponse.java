/*
 * Reads the second registration step's reply. It carries the response-side ServiceDefinition, with
 * the organization name, the definition lists and the security definition, under the
 * serviceDefinition key.
 */
package com.selrelix.didm_auth.common.registration.model.response;

import com.selrelix.didm_auth.common.registration.payload.response.ServiceDefinition;

import com.google.gson.annotations.SerializedName;

public class SecondStepRegistrationResponse {
    @SerializedName("serviceDefinition")
    private ServiceDefinition serviceDefinition;

    public ServiceDefinition getServiceDefinition() {
        return serviceDefinition;
    }

    public void setServiceDefinition(ServiceDefinition serviceDefinition) {
        this.serviceDefinition = serviceDefinition;
    }

}
