package com.selrelix.didm_auth.common.registration.payload.response;

import com.google.gson.annotations.SerializedName;

/**
 * The server's RSA public key: exponent and modulus as decimal strings.
 */
public class RsaPublicKeyEntity {
    @SerializedName("exponent")
    private String exponent;
    @SerializedName("modulus")
    private String modulus;

    public String getExponent() {
        return exponent;
    }

    public String getModulus() {
        return modulus;
    }
}
