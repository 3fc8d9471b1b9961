/*
 * Gson model for the nested "sdk" object of DeviceInfo, holding one exposed "version" string.
 */
package com.selrelix.didm_auth.common.registration.security.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SdkInfo {

    @Expose
    @SerializedName("version")
    private String version;

    /**
     * Package-private, so code outside this package cannot call it directly.
     */
    SdkInfo() {

    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
