package com.selrelix.didm_auth.push_auth;

/**
 * Status filter for the inbox's transaction list; ALL applies no filter.
 */
public enum StatusTransaction {
    ALL("ALL"),
    PENDING("PENDING"),
    APPROVED("APPROVED"),
    DECLINED("DECLINED"),
    EXPIRED("EXPIRED");

    private final String code;

    StatusTransaction(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
