/*
 * Contract for sending a serialized body, with optional headers, to a URL.
 */
package com.selrelix.didm_auth.common.connection;

import java.util.HashMap;

import unnamed.HttpResponse;

public interface HttpClient {

    HttpResponse sendRequest(String url, String serializedObj, HashMap<String, String> headers);
}
