/*
 * Plain mutable holder for three strings of an inbox request: an app instance ID, an
 * authentication factor and an external identifier, each read and written through its own getter
 * and setter with no checks.
 */
package com.selrelix.didm_auth.inbox.payload;

public class PayLoadInbox {

    /**
     * All three fields start null and stay null until their setters run, and no setter rejects
     * null or empty values.
     */
    private String appInstanceID;
    private String authenticationFactor;
    private String externalIdentifier;

    public String getAppInstanceID() {
        return appInstanceID;
    }

    public String getAuthenticationFactor() {
        return authenticationFactor;
    }

    public String getExternalIdentifier() {
        return externalIdentifier;
    }

    public void setAppInstanceID(String appInstanceID) {
        this.appInstanceID = appInstanceID;
    }

    public void setAuthenticationFactor(String authenticationFactor) {
        this.authenticationFactor = authenticationFactor;
    }

    public void setExternalIdentifier(String externalIdentifier) {
        this.externalIdentifier = externalIdentifier;
    }
}
