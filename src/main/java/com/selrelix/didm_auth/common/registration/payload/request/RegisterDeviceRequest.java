/*
 * Top-level device registration body with both parts pre-built. A caller fills
 * securityDefinition.clientSecurityDefinition.rsaPublicKeyEntity and the deviceInfo fields without
 * creating any objects.
 */
package com.selrelix.didm_auth.common.registration.payload.request;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class RegisterDeviceRequest {
    @NonNull
    @SerializedName("securityDefinition")
    public SecurityDefinition securityDefinition = new SecurityDefinition();
    @NonNull
    @SerializedName("deviceInfo")
    public DeviceInfo deviceInfo = new DeviceInfo();
}
