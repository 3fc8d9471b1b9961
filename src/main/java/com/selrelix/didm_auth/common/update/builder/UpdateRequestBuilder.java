/*
 * Fills in one UpdateRequest through chained setters and hands it out from build().
 * BaseFingerprintUpdater.buildUpdateRequest calls each with-method once and stores the result in
 * the payload's request holder. The setters can be called in any order, and calling one again
 * overwrites the earlier value.
 */
package com.selrelix.didm_auth.common.update.builder;

import com.selrelix.didm_auth.common.registration.model.request.SdkModel;

import unnamed.UpdateRequest;

/**
 * This class helps to build the update request sent to the server.
 */

public class UpdateRequestBuilder {

    UpdateRequest request;

    public UpdateRequestBuilder() {
        // An SdkModel is set up front, so the request holds one even if withSdkVersion is never
        // called.
        request = new UpdateRequest();
        request.setSdkModel(new SdkModel());
    }

    public UpdateRequestBuilder withMobileId(String MobileId) {
        request.setMobileID(MobileId);
        return this;
    }

    public UpdateRequestBuilder withSdkVersion(String sdkVersionName) {
        // Replaces the constructor's model with a new one instead of editing it.
        SdkModel model = new SdkModel();
        model.setVersion(sdkVersionName);
        request.setSdkModel(model);
        return this;
    }

    public UpdateRequestBuilder withApplicationName(String applicationName) {
        request.setApplicationName(applicationName);
        return this;
    }

    public UpdateRequestBuilder withDeviceFingerprintKeySha256(String deviceFingerprintKeySha256) {
        request.setDeviceFingerprintKeySha256(deviceFingerprintKeySha256);
        return this;
    }

    public UpdateRequestBuilder withPhoneId(String phoneId) {
        request.setPhoneId(phoneId);
        return this;
    }

    public UpdateRequestBuilder withModel(String model) {
        request.setModel(model);
        return this;
    }

    public UpdateRequestBuilder withAppInstanceId(String id) {
        request.setAppInstanceID(id);
        return this;
    }

    public UpdateRequest build() {

        // Returns the builder's own instance, not a copy, so later with-calls on this builder
        // still change the returned request.
        return request;
    }

    public UpdateRequestBuilder withPushNotificationProvider(String provider) {
        request.setPushNotificationProvider(provider);
        return this;
    }

    public UpdateRequestBuilder withOs(String os) {
        request.setOs(os);
        return this;
    }
}
