/*
 * A mutable settings holder with no build step: the setters store values and the getters return
 * them. Several pairs use different names for the same field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Configuration of the payment SDK: wallet, issuer (the app id), server URL and the host activity. */
public class ProvisionBuilder {
    private String appId;
    private String appName;
    private String clientAppId;
    private String serviceId;
    private String profileId;
    private String serverUrl;
    private String callbackUrl;
    private String additionalData;
    private PaymentType paymentType;
    private Activity activity;
    private Context context;

    /**
     * The issuer id and the app id are one value: what is set here is what getAppId returns.
     */
    public void setIssuerId(String issuerId) {
        this.appId = issuerId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The URL set here is what getServerUrl returns.
     */
    public void setUrl(String url) {
        this.serverUrl = url;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setWalletType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    /** The payment method sent to the gateway: the wallet's name. */
    public String getPaymentMethod() {
        // The enum constant's name is used as is, so SAMSUNG_PAY gives "SAMSUNG_PAY"; it is null
        // until setWalletType is called with a non-null type.
        return paymentType != null ? paymentType.name() : null;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        // Returns the last activity set; setActivity replaces it without any lifecycle check.
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public String getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(String clientAppId) {
        this.clientAppId = clientAppId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
