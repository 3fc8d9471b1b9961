/*
 * Middle link of the request key chain. RegistrationRequest.securityDefinition holds this object,
 * which holds clientSecurityDefinition, which in turn holds rsaPublicKeyEntity with its exponent
 * and modulus.
 */
package com.selrelix.didm_auth.common.registration.model.request;

import com.google.gson.annotations.SerializedName;

public class SecurityDefinition {

    @SerializedName("clientSecurityDefinition")
    private ClientSecurityDefinition clientSecurityDefinition;

    public ClientSecurityDefinition getClientSecurityDefinition() {
        return clientSecurityDefinition;
    }

    public void setClientSecurityDefinition(ClientSecurityDefinition clientSecurityDefinition) {
        this.clientSecurityDefinition = clientSecurityDefinition;
    }
}
