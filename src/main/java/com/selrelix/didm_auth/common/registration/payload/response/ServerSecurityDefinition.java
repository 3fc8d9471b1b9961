package com.selrelix.didm_auth.common.registration.payload.response;

import unnamed.SerializedName;

/**
 * Holds the RsaPublicKeyEntity from this response package, not the request class of the same name.
 */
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
