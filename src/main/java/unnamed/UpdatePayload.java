package unnamed;

import com.google.gson.annotations.SerializedName;
import com.selrelix.didm_auth.common.registration.payload.request.SecurityDefinition;

/**
 * An account update's message: the device fingerprint with the device information, and the
 * client's RSA public key.
 */
public class UpdatePayload {
    @SerializedName("requestHolder")
    public final RequestHolder requestHolder = new RequestHolder();
    @SerializedName("securityDefinition")
    public final SecurityDefinition securityDefinition = new SecurityDefinition();

    /** The fingerprint and the device information. */
    public static class RequestHolder {
        @SerializedName("deviceFingerprint")
        private String deviceFingerprint;
        @SerializedName("request")
        private UpdateRequest request;

        public void setDeviceFingerprint(String deviceFingerprint) {
            this.deviceFingerprint = deviceFingerprint;
        }

        public void setRequest(UpdateRequest request) {
            this.request = request;
        }
    }
}
