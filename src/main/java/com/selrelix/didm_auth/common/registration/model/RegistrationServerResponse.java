package com.selrelix.didm_auth.common.registration.model;

/**
 * Result codes of a registration, as numeric strings: HTTP success, the server's operation
 * success ("88"), and the codes for a missing parameter, a service error and an SDK-side error.
 */
public enum RegistrationServerResponse {
    SUCCESS("200"),
    SUCCESS_OPERATION("88"),
    MISSING_PARAMETER("98"),
    SERVICE_ERROR("99"),
    SDK_ERROR("97");

    private final String value;

    RegistrationServerResponse(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
