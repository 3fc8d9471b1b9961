/*
 * Result of NetworkController.post, holding a status code and a data string.
 */
package com.selrelix.selrelix_sdk.data.remote.legacy.api;

import com.google.gson.annotations.Expose;
import unnamed.JsonName;

public class DataResponse {

    /**
     * Shared sentinel with code 0 and empty data. Its anonymous subclass alone reports isEmpty as
     * true, so isEmpty tells it apart even from a real response with code 0 and empty data.
     */
    public static final DataResponse EMPTY = new DataResponse(0, "") {
        @Override
        public final boolean isEmpty() {
            return true;
        }
    };

    @Expose
    @JsonName( "code" )
    public int code;

    @Expose
    @JsonName( "data" )
    public String data;

    public DataResponse (int code, String data) {
        this.code = code;
        this.data = data;
    }
    public int getCode() {
        return code;
    }
    public String getData() {
        return data;
    }
    public boolean isEmpty() {
        return false;
    }
}
