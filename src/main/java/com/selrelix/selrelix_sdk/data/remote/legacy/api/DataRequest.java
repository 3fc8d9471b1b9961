/*
 * Input to NetworkController.post: a target url, a request body already serialised to a string,
 * and an API-version Accept header value. The constructor sets all three fields, and the getters
 * read them, although the fields stay public and writable.
 */
package com.selrelix.selrelix_sdk.data.remote.legacy.api;

import com.google.gson.annotations.Expose;
import unnamed.JsonName;

public class DataRequest {

    @Expose
    @JsonName( "url" )
    public String url;

    @Expose
    @JsonName( "requestBody" )
    public String requestBody;

    @Expose
    @JsonName("apiVersionAcceptHeader")
    public String apiVersionAcceptHeader;

    public DataRequest(String url, String requestBody, String apiVersionAcceptHeader) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiVersionAcceptHeader = apiVersionAcceptHeader;
    }

    public String getApiVersionAcceptHeader() {
        return apiVersionAcceptHeader;
    }

    public String getRequestBody() {
        return requestBody;
    }
    public String getUrl() {
        return url;
    }
}
