/*
 * Declares one lookup that fetches a token value by key and reports it through a listener.
 */
package com.selrelix.didm_auth.offline_auth;

import unnamed.OfflineTokenListener;

public interface OfflineAuthenticationAPI {
    void getTokenValue(String tokenKey, OfflineTokenListener listener);
}
