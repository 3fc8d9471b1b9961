package com.selrelix.didm_auth.common.registration.security.request;

import unnamed.JsonExposed;
import unnamed.JsonKey;

public class DeviceInfo {
    @JsonExposed
    @JsonKey("phoneId")
    private String phoneId;
    @JsonExposed
    @JsonKey("model")
    private String model;
    @JsonExposed
    @JsonKey("os")
    private String operatingSystem;
    @JsonExposed
    @JsonKey("appInstanceID")
    private String appInstanceId;
    @JsonExposed
    @JsonKey("sdk")
    SdkInfo sdkInfo;

    /**
     * SdkInfo's constructor is package-private, so this is where a DeviceInfo gets its SdkInfo.
     * getSdkInfo is non-null unless setSdkInfo(null) is called.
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
