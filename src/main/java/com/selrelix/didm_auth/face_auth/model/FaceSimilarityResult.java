package com.selrelix.didm_auth.face_auth.model;

import unnamed.JsonKey;

/**
 * Face comparison outcome. Both fields are primitives, so neither can read as null.
 */
class FaceSimilarityResult {
    @JsonKey("match")
    private boolean match;
    @JsonKey("similarity")
    private double similarity;

    public boolean getMatch() {
        return match;
    }

    public double getSimilarity() {
        return similarity;
    }
}
