package com.selrelix.didm_auth.face_auth.model;

/**
 * A face response that carries the matching's AuthenticationInfo.
 */
public interface AuthenticationInfoProtocol {
    AuthenticationInfo getAuthenticationInfo();
}
