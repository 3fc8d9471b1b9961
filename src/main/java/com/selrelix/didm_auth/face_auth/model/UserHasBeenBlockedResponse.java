/*
 * Adds AuthenticationInfo to the blocked-user response to satisfy AuthenticationInfoProtocol.
 * setResponse returns the UserBlockResponse type, so a chain that must end with this subtype calls
 * setResponse before setAuthenticationInfo.
 */
package com.selrelix.didm_auth.face_auth.model;

public class UserHasBeenBlockedResponse extends UserBlockResponse implements AuthenticationInfoProtocol {

    private AuthenticationInfo authenticationInfo;

    @Override
    public AuthenticationInfo getAuthenticationInfo() {
        return authenticationInfo;
    }

    public UserHasBeenBlockedResponse setAuthenticationInfo(AuthenticationInfo authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
        return this;
    }
}
