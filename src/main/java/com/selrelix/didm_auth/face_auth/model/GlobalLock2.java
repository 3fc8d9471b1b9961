/*
 * Gson-mapped lock record nested in FaceResponseWithGlobalLock2: a description, a generation date
 * held as a long, and an integer code, all read-only.
 */
package com.selrelix.didm_auth.face_auth.model;

import com.google.gson.annotations.SerializedName;

class GlobalLock2 {
    @SerializedName("description")
    private String description;
    @SerializedName("generationDate")
    private long generationDate;
    @SerializedName("code")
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
