/*
 * Carries an inbox response made of a response code, a list of push registries and pagination
 * data, each exposed through a getter and setter that store and return the reference directly.
 */
package com.selrelix.didm_auth.inbox.payload;

import com.selrelix.didm_auth.common.registration.payload.response.ResponseCode;

import java.util.List;

public class PayloadResponse {

    private ResponseCode response;
    private List<PushRegistry> registries;
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    public List<PushRegistry> getRegistries() {
        return registries;
    }

    public ResponseCode getResponse() {
        return response;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    /**
     * The list reference is kept as given, so later changes the caller makes to that list show
     * through getRegistries.
     */
    public void setRegistries(List<PushRegistry> registries) {
        this.registries = registries;
    }

    public void setResponse(ResponseCode response) {
        this.response = response;
    }
}
