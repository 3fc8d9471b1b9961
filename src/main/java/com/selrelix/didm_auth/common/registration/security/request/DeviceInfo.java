/*
 * Gson model of the device details sent in a registration request: phone ID, model, operating
 * system, app instance ID and a nested SDK version object. Each field carries @Expose and a
 * @SerializedName, so the JSON keys are "phoneId", "model", "os", "appInstanceID" and "sdk",
 * whatever the Java field names are.
 */
package com.selrelix.didm_auth.common.registration.security.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @Expose
    @SerializedName("phoneId")
    private String phoneId;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("os")
    private String operatingSystem;
    @Expose
    @SerializedName("appInstanceID")
    private String appInstanceId;
    @Expose
    @SerializedName("sdk")
    SdkInfo sdkInfo;

    /**
     * Creates the SdkInfo up front, so getSdkInfo() on a new instance is not null unless
     * setSdkInfo(null) is called.
     */
    public DeviceInfo() {
        sdkInfo = new SdkInfo();
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }
}
