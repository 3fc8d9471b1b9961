/*
 * Mutable record for one entry of a push-registry list, holding three string fields, a
 * registration date as a boxed Long and an int status, with a plain getter and setter for each.
 */
package com.selrelix.didm_auth.inbox.payload;

public class PushRegistry {

    private String k;
    private String m;
    /**
     * Boxed, so it can be null when unset, while status defaults to 0.
     */
    private Long registrationDate;
    private String s;
    private int status;

    public String getK() {
        return k;
    }

    public String getM() {
        return m;
    }

    public Long getRegistrationDate() {
        return registrationDate;
    }

    public String getS() {
        return s;
    }

    public int getStatus() {
        return status;
    }


    public void setK(String k) {
        this.k = k;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setRegistrationDate(Long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
