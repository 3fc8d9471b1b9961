package com.selrelix.didm_auth.firebase_service.payload;

/**
 * One key/value pair of additional information sent with a transaction's answer.
 */
public class AdditionalInfo {
    private String key;
    private String value;

    public AdditionalInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
