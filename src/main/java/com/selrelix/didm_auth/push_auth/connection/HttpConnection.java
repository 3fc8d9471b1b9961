/*
 * Contract for sending a request on behalf of an account and turning a returned HttpResponse body
 * into a typed object.
 */
package com.selrelix.didm_auth.push_auth.connection;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

import unnamed.HttpResponse;

public interface HttpConnection {
    <T> T getDataHttpRespose(final HttpResponse response, final Class<T> callClass);
    HttpResponse sendRequest(String url, final Object objectSend, String accountId) throws SDKException;
}
