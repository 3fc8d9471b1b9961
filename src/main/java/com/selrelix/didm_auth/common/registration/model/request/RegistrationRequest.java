/*
 * Top-level body for a registration call. It pairs the client's security definition, which nests
 * down to an RSA public key, with a masked application instance identifier.
 */
package com.selrelix.didm_auth.common.registration.model.request;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
    @SerializedName("securityDefinition")
    private SecurityDefinition securityDefinition;

    /**
     * Sent exactly as the caller sets it; nothing here produces or checks the masking.
     */
    @SerializedName("maskedAppInstanceID")
    private String maskedAppInstanceID;

    public String getMaskedAppInstanceID() {
        return maskedAppInstanceID;
    }

    public SecurityDefinition getSecurityDefinition() {
        return securityDefinition;
    }

    public void setMaskedAppInstanceID(String maskedAppInstanceID) {
        this.maskedAppInstanceID = maskedAppInstanceID;
    }

    public void setSecurityDefinition(SecurityDefinition securityDefinition) {
        this.securityDefinition = securityDefinition;
    }

}
