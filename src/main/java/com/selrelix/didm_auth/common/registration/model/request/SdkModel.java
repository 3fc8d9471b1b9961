/*
 * Wraps the SDK version string so it serializes as a nested object, {"version": ...}, under
 * DeviceInfoModel's sdk key.
 */
package com.selrelix.didm_auth.common.registration.model.request;

import com.google.gson.annotations.SerializedName;

public class SdkModel {

    @SerializedName("version")
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
