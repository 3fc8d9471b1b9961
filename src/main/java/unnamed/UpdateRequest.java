/*
 * Holds the device details of an account update, which travels inside UpdatePayload's request
 * holder. Each value is set through its own setter. Gson serializes the fields under the names
 * given in SerializedName, and those names are the JSON keys the server receives.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.selrelix.didm_auth.common.registration.model.request.SdkModel;

/**
 * The device information an account update sends.
 */
public class UpdateRequest {
    /**
     * A Java field can be renamed without effect on the wire, but changing a SerializedName value
     * changes the key that is sent.
     */
    @SerializedName("os")
    private String os;
    @SerializedName("sdk")
    private SdkModel sdkModel;
    @SerializedName("appInstanceID")
    private String appInstanceID;
    /**
     * Fields left unset stay null, and Gson omits null fields by default, so they are absent from
     * the JSON.
     */
    @SerializedName("deviceFingerprintKeySha256")
    private String deviceFingerprintKeySha256;
    @SerializedName("phoneId")
    private String phoneId;
    @SerializedName("pushNotificationProvider")
    private String pushNotificationProvider;
    @SerializedName("mobileID")
    private String mobileID;
    @SerializedName("applicationName")
    private String applicationName;
    @SerializedName("model")
    private String model;

    public void setOs(String os) {
        this.os = os;
    }

    public void setSdkModel(SdkModel sdkModel) {
        this.sdkModel = sdkModel;
    }

    public void setAppInstanceID(String appInstanceID) {
        this.appInstanceID = appInstanceID;
    }

    public void setDeviceFingerprintKeySha256(String deviceFingerprintKeySha256) {
        this.deviceFingerprintKeySha256 = deviceFingerprintKeySha256;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setPushNotificationProvider(String pushNotificationProvider) {
        this.pushNotificationProvider = pushNotificationProvider;
    }

    public void setMobileID(String mobileID) {
        this.mobileID = mobileID;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
