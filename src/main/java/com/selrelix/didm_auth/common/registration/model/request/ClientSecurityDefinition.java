/*
 * Holds the client's RSA public key under the JSON key rsaPublicKeyEntity, nested inside this
 * package's SecurityDefinition when Gson serializes a registration request.
 */
package com.selrelix.didm_auth.common.registration.model.request;

import com.google.gson.annotations.SerializedName;

public class ClientSecurityDefinition {
    @SerializedName("rsaPublicKeyEntity")
    private RsaPublicKeyEntity rsaPublicKeyEntity;

    public RsaPublicKeyEntity getRsaPublicKeyEntity() {
        return rsaPublicKeyEntity;
    }

    public void setRsaPublicKeyEntity(RsaPublicKeyEntity rsaPublicKeyEntity) {
        this.rsaPublicKeyEntity = rsaPublicKeyEntity;
    }
}
