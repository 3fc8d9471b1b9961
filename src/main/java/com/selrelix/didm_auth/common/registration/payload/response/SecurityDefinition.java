/*
 * Response-side counterpart of the request security definition. It nests the server's RSA key
 * under serverSecurityDefinition rather than a client key.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import com.google.gson.annotations.SerializedName;

public class SecurityDefinition {
    @SerializedName("serverSecurityDefinition")
    private ServerSecurityDefinition serverSecurityDefinition;

    public ServerSecurityDefinition getServerSecurityDefinition() {
        return serverSecurityDefinition;
    }

    public void setServerSecurityDefinition(ServerSecurityDefinition serverSecurityDefinition) {
        this.serverSecurityDefinition = serverSecurityDefinition;
    }
}
