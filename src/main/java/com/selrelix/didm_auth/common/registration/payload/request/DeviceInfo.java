/*
 * Public-field device details for RegisterDeviceRequest. Only sdk is pre-created, so the string
 * fields stay null until they are assigned.
 */
package com.selrelix.didm_auth.common.registration.payload.request;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @NonNull
    @SerializedName("sdk")
    public Sdk sdk = new Sdk();
    @SerializedName("phoneId")
    @NonNull
    public String phoneId;
    @SerializedName("fingerprint")
    @NonNull
    public String fingerprint;
    @SerializedName("model")
    @NonNull
    public String model;
    @SerializedName("os")
    @NonNull
    public String os;

    public Sdk getSdk() {
        return this.sdk;
    }

    public void setSdk(Sdk sdk) {
        this.sdk = sdk;
    }
}
