/*
 * Gson-mapped holder for one service-definition entry, read and changed only through its getters
 * and setters.
 */
package com.selrelix.didm_auth.common.registration.payload.response;

import com.google.gson.annotations.SerializedName;

/**
 * One authentication factor or setting of an account's service definition: id, name, status
 * ("ACTIVE"/"INACTIVE") and, for tokens, its definition.
 */
public class AdditionalDefinition {
    /**
     * One shared instance with id 0 and name, status and definition null; it is mutable like any
     * other, so a setter called on EMPTY changes it for every holder.
     */
    public static final AdditionalDefinition EMPTY = new AdditionalDefinition();

    /**
     * Gson fills these from the matching JSON keys; a key absent from the JSON leaves id at 0 and
     * the other fields null.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private String status;
    @SerializedName("definition")
    private Definition definition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Definition getDefinition() {
        return definition;
    }

    public void setDefinition(Definition definition) {
        this.definition = definition;
    }
}
