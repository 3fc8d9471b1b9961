/*
 * Implements the offline token lookup by passing the key and listener unchanged to the
 * OfflineVerifier given at construction, so results and errors reach the listener only through
 * that verifier.
 */
package com.selrelix.didm_auth.offline_auth;

import unnamed.OfflineTokenListener;
import unnamed.OfflineVerifier;

public class OfflineAuthenticationDelegate implements OfflineAuthenticationAPI{
    OfflineVerifier delegate;

    public OfflineAuthenticationDelegate(OfflineVerifier delegate){
        this.delegate = delegate;
    }

    @Override
    public void getTokenValue(final String tokenKey, final OfflineTokenListener listener) {
        delegate.getTokenValue(tokenKey, listener);
    }
}
