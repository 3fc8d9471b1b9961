package com.selrelix.didm_auth.firebase_service.payload;

import com.google.gson.annotations.SerializedName;

/**
 * The signed, encrypted envelope exchanged with the server and carried by push payloads: s is the
 * signature of the plain message, m the message encrypted with a one-time AES key, k that key
 * (hex) encrypted with the receiver's RSA public key.
 */
public class BusinessRequest {
    @SerializedName("s")
    private String s;
    @SerializedName("m")
    private String m;
    @SerializedName("k")
    private String k;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }
}
