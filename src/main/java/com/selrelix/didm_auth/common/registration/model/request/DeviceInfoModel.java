/*
 * Gson-mapped description of the registering device: phone and model details, application
 * identifiers, the push provider, and a nested SdkModel that carries the SDK version.
 * SecondRegisterDeviceModel wraps it under the deviceInfo key.
 */
package com.selrelix.didm_auth.common.registration.model.request;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoModel {
    @SerializedName("model")
    private String model;
    @SerializedName("os")
    private String os;
    /**
     * This is a nested object, so the JSON reads {"sdk":{"version":...}}. By default Gson reads
     * and writes the field itself rather than getSdkModel or setSdkModel, so renaming those
     * accessors does not change the key.
     */
    @SerializedName("sdk")
    private SdkModel sdk;
    @SerializedName("phoneId")
    private String phoneId;
    /**
     * Gson matches keys exactly and by case: appInstanceID and mobileID end in upper-case ID,
     * while phoneId does not.
     */
    @SerializedName("appInstanceID")
    private String appInstanceID;
    @SerializedName("applicationName")
    private String applicationName;
    @SerializedName("mobileID")
    private String mobileID;
    @SerializedName("pushNotificationProvider")
    private String pushNotificationProvider;

    public String getAppInstanceID() {
        return appInstanceID;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getMobileID() {
        return mobileID;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getPushNotificationProvider() {
        return pushNotificationProvider;
    }

    public SdkModel getSdkModel() {
        return sdk;
    }

    public void setAppInstanceID(String appInstanceID) {
        this.appInstanceID = appInstanceID;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setMobileID(String mobileID) {
        this.mobileID = mobileID;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPushNotificationProvider(String pushNotificationProvider) {
        this.pushNotificationProvider = pushNotificationProvider;
    }

    public void setSdkModel(SdkModel sdk) {
        this.sdk = sdk;
    }
}
