/*
 * Holds the result of a face comparison: whether the faces match and a similarity score. Setters
 * return this, so calls can be chained.
 */
package com.selrelix.didm_auth.face_auth.model;

public class AuthenticationInfo {

    public double getSimilarity() {
        return similarity;
    }

    public boolean isMatch() {
        return match;
    }

    private boolean match;

    private double similarity;

    public AuthenticationInfo setMatch(boolean match) {
        this.match = match;
        return this;
    }

    public AuthenticationInfo setSimilarity(double similarity) {
        this.similarity = similarity;
        return this;
    }
}
