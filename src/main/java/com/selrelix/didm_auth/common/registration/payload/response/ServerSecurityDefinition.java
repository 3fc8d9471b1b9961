/*
 * Holds the server's RSA public key under rsaPublicKeyEntity. With no import, RsaPublicKeyEntity
 * resolves within this response package, not the request one.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import com.google.gson.annotations.SerializedName;

public class ServerSecurityDefinition {
    @SerializedName("rsaPublicKeyEntity")
    private RsaPublicKeyEntity rsaPublicKeyEntity;

    public RsaPublicKeyEntity getRsaPublicKeyEntity() {
        return rsaPublicKeyEntity;
    }

    public void setRsaPublicKeyEntity(RsaPublicKeyEntity rsaPublicKeyEntity) {
        this.rsaPublicKeyEntity = rsaPublicKeyEntity;
    }
}
