package com.selrelix.selrelix_sdk.encryptor.encryption.api;

/**
 * Descriptive enum class that holds the types of symmetric encryption,
 * each with a numeric code.
 */

public enum TypeEncrypt {
    AES(0),
    AES_GCM_NOPADDING(1),
    AES_256_GCM_NOPADDING(2);

    /**
     * Use this code, not ordinal(); keep codes unique when adding constants.
     */
    private final int code ;

    TypeEncrypt (int code){
        this.code=code ;
    }

    public int getCode (){
        return code ;
    }
}
