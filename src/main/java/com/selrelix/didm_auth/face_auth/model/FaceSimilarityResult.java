/*
 * Gson-mapped face comparison outcome: a match flag and a similarity score, both read-only.
 */
package com.selrelix.didm_auth.face_auth.model;

import com.google.gson.annotations.SerializedName;

class FaceSimilarityResult {
    /**
     * Both fields are primitives, so absent keys leave false and 0.0.
     */
    @SerializedName("match")
    private boolean match;
    @SerializedName("similarity")
    private double similarity;

    public boolean getMatch() {
        return match;
    }

    public double getSimilarity() {
        return similarity;
    }
}
