/*
 * Gson model of symmetric key parameters mapped to the short JSON keys "iv", "k" and "c". Unlike
 * DeviceInfo, its fields carry no @Expose, so a Gson instance built to serialize only exposed
 * fields would skip them all.
 */
package com.selrelix.didm_auth.common.registration.security.request;

import com.google.gson.annotations.SerializedName;

public class SymmetricKeyParams {

    @SerializedName("iv")
    private String initVector;

    @SerializedName("k")
    private String key;

    /**
     * An int, so it reads 0 when never set.
     */
    @SerializedName("c")
    private int counter;

    public String getInitVector() {
        return initVector;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setInitVector(String initVector) {
        this.initVector = initVector;
    }
}
