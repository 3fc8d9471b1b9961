package com.selrelix.didm_auth.face_auth.model;

/**
 * A face response that carries the transaction's authentication information.
 */
public interface AuthenticationInfoProtocol {
    AuthenticationInfo getAuthenticationInfo();
}
