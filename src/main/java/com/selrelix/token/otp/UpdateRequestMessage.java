/*
 * Carries a single appInstanceID string, set by the constructor and tagged with JsonName.
 */
package com.selrelix.token.otp;

import unnamed.JsonName;

public class UpdateRequestMessage {

    @JsonName("appInstanceID")
    public String appInstanceID;

    public UpdateRequestMessage(String appInstanceID) {

        this.appInstanceID = appInstanceID;
    }
}
