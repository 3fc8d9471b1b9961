/*
 * Carries an RSA public key as its two parts, exponent and modulus, both held as strings. Their
 * text encoding is decided by whoever fills them.
 */
package com.selrelix.didm_auth.common.registration.model.request;

import com.google.gson.annotations.SerializedName;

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

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }
}
