/*
 * Reply to a device registration: a response code plus a ServiceDefinition. A shared EMPTY
 * instance serves callers that need a non-null value.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class RegisterDeviceResponse {
    @NonNull
    @SerializedName("response")
    private ResponseCode response;
    @NonNull
    @SerializedName("serviceDefinition")
    private ServiceDefinition serviceDefinition;

    public ResponseCode getResponse() {
        return response;
    }

    public ServiceDefinition getServiceDefinition() {
        return serviceDefinition;
    }

    /**
     * Returns false for ordinary instances; only the EMPTY subclass overrides it to return true.
     */
    public boolean isEmpty() {
        return false;
    }

    public void setResponse(ResponseCode response) {
        this.response = response;
    }

    public void setServiceDefinition(ServiceDefinition serviceDefinition) {
        this.serviceDefinition = serviceDefinition;
    }

    /**
     * The field is static, so Gson neither writes nor fills it. Its response and serviceDefinition
     * stay null, so check isEmpty() before using the getters.
     */
    public static final RegisterDeviceResponse EMPTY = new RegisterDeviceResponse() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };
}
