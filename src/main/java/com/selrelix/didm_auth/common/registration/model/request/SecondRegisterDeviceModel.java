/*
 * Request body that nests a DeviceInfoModel under the deviceInfo key, which gives the JSON shape
 * {"deviceInfo":{...}}.
 */
package com.selrelix.didm_auth.common.registration.model.request;

import com.google.gson.annotations.SerializedName;

public class SecondRegisterDeviceModel {

    @SerializedName("deviceInfo")
    private DeviceInfoModel deviceInfo;

    public DeviceInfoModel getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoModel deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
