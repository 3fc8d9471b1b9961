/*
 * Chainable holder of a lock's numeric code, description and generation date. Each setter returns
 * this so all three can be set in one expression. Until set, the fields keep Java defaults: 0,
 * null and 0.
 */
package com.selrelix.didm_auth.face_auth.model;

/**
 * Represents a global lock.
 */
public class GlobalLock {

    /**
     * The blocking code.
     */
    private int code;

    /**
     * The blocking description.
     */
    private String description;

    /**
     * The generation date.
     */
    private long generationDate;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public long getGenerationDate() {
        return generationDate;
    }

    public GlobalLock setCode(int code) {
        this.code = code;
        return this;
    }

    public GlobalLock setDescription(String description) {
        this.description = description;
        return this;
    }

    public GlobalLock setGenerationDate(long generationDate) {
        this.generationDate = generationDate;
        return this;
    }
}
