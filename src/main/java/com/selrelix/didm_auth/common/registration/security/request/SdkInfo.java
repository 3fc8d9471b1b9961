package com.selrelix.didm_auth.common.registration.security.request;

import unnamed.JsonExposed;
import unnamed.JsonKey;

/**
 * Nested "sdk" object of DeviceInfo. Only classes in this package can create one.
 */
public class SdkInfo {

    @JsonExposed
    @JsonKey("version")
    private String version;

    SdkInfo() {

    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
