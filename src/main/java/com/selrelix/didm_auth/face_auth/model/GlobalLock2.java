package com.selrelix.didm_auth.face_auth.model;

import unnamed.JsonKey;

/**
 * Lock details mapped from a "globalLock" key. code and generationDate are primitives and never
 * read as null.
 */
class GlobalLock2 {
    @JsonKey("description")
    private String description;
    @JsonKey("generationDate")
    private long generationDate;
    @JsonKey("code")
    private int code;

    public String getDescription() {
        return description;
    }

    public long getGenerationDate() {
        return generationDate;
    }

    public int getCode() {
        return code;
    }
}
