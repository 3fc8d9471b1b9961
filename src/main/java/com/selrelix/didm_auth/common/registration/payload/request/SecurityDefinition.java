/*
 * Links RegisterDeviceRequest to the client key by pre-creating ClientSecurityDefinition, so the
 * whole chain down to RsaPublicKeyEntity exists on construction.
 */
package com.selrelix.didm_auth.common.registration.payload.request;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

public class SecurityDefinition {
    @SerializedName("clientSecurityDefinition")
    @NonNull
    public ClientSecurityDefinition clientSecurityDefinition = new ClientSecurityDefinition();
}
