package com.selrelix.didm_auth.firebase_service.payload;

/**
 * The signed envelope the server and the SDK exchange: s is the signature over the plain message,
 * m the message encrypted with a one-time AES key, k that key encrypted with the receiver's RSA key.
 */
public class BusinessRequest {
    private String s;
    private String m;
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
