package com.selrelix.selrelix_sdk.data.remote.api;

import unnamed.Exposed;
import unnamed.JsonName;

/**
 * The JsonName values s, m and k label these fields when serialized, not the field names.
 */
public class DIDRequestBody {
    @Exposed
    @JsonName("s")
    public String signature;
    @Exposed
    @JsonName("m")
    public String message;
    @Exposed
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
