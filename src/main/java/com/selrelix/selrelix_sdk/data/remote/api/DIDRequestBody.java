/*
 * Mutable request body holding a signature, message and key. Each field is marked @Expose for Gson
 * and tagged with JsonName as s, m and k respectively. Plain getters and setters give access to
 * the fields.
 */
package com.selrelix.selrelix_sdk.data.remote.api;

import com.google.gson.annotations.Expose;
import unnamed.JsonName;

public class DIDRequestBody {
    @Expose
    @JsonName("s")
    public String signature;
    @Expose
    @JsonName("m")
    public String message;
    @Expose
    @JsonName("k")
    public String key;

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getSignature() {
        return signature;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
