/*
 * Callback for one registration step's data response, exposing the step's code and message.
 */
package com.selrelix.didm_auth.common.registration;

import com.selrelix.selrelix_sdk.data.remote.legacy.api.DataResponse;

interface RegistrationStepCallback {

    void onDataResponse(DataResponse value);

    String getResponseCode();

    String getResponseMessage();
}
