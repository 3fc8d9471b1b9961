/*
 * Single-call network contract: post sends a DataRequest and returns a DataResponse.
 */
package com.selrelix.selrelix_sdk.data.remote.legacy.api;

public interface NetworkController {
    DataResponse post(DataRequest dataRequest);
}
