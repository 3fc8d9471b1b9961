package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * This is the entry point class to the SDK. This class should be instantiated only once.
 */
public class PaymentSdkManager {

    private static PaymentSdkManager instance;
    private static String TAG = "ev3";
    private ProvisionBuilder config;
    private GooglePayClient googlePayClient;
    private SamsungPayClient samsungPayClient;
    private HuaweiPayClient huaweiPayClient;
    private SchemesProvision schemesProvision;

    /**
     * Returns the single instance of PaymentSdkManager, creating it on first use.
     *
     * @return The instance of PaymentSdkManager
     */
    public static PaymentSdkManager getInstance() {
        if (instance == null) {
            instance = new PaymentSdkManager();
        }
        return instance;
    }

    /**
     * Verifies that SDK configuration data is valid before executing payment requests.
     *
     * @return true if the configuration is invalid, false otherwise.
     */
    private boolean validateConfig() {
        boolean hasInvalidHost;
        if (config != null
                && !TextUtils.isEmpty(config.getAppId())
                && config.getPaymentType() != null
                && !TextUtils.isEmpty(config.getServerUrl())
                && !config.getServerUrl().startsWith("http://")) {
            hasInvalidHost = false;
        } else {
            hasInvalidHost = true;
        }

        if (config != null) {
            // Samsung Pay additionally needs a service id. Other payment types do not check it.
            if (config.getPaymentType() == PaymentType.SAMSUNG_PAY && TextUtils.isEmpty(config.getServiceId())) {
                hasInvalidHost = true;
            }

            // Either an activity or a context must be present, because initialize and
            // createTshServer build their clients from one of them.
            if (config.getContext() == null && config.getActivity() == null) {
                hasInvalidHost = true;
            }
        }

        return hasInvalidHost;
    }

    /**
     * Configures the current instance with the configuration data supplied.
     *
     * @param config Instance of {@link ProvisionBuilder} containing all configuration data.
     */
    private void applyConfig(ProvisionBuilder config) {
        // Values from a previous configuration are kept when the new one leaves them empty.
        if (this.config != null && config != null) {
            if (!TextUtils.isEmpty(this.config.getClientAppId()) && TextUtils.isEmpty(config.getClientAppId())) {
                config.setClientAppId(this.config.getClientAppId());
            }

            if (!TextUtils.isEmpty(this.config.getServiceId()) && TextUtils.isEmpty(config.getServiceId())) {
                config.setServiceId(this.config.getServiceId());
            }

            if (!TextUtils.isEmpty(this.config.getProfileId()) && TextUtils.isEmpty(config.getProfileId())) {
                config.setProfileId(this.config.getProfileId());
            }
        }

        // Falls back to the app id only when neither the new nor the previous config supplied a
        // client app id. For example, a previous "A" and a new empty value keep "A".
        if (config != null && TextUtils.isEmpty(config.getClientAppId())) {
            config.setClientAppId(config.getAppId());
        }

        this.config = config;
    }

    /**
     * Checks whether the configuration lacks a context, an app id or a non-plain-HTTP server URL.
     *
     * @return true if the configuration cannot be used for the schemes provision.
     */
    private boolean hasInvalidServerUrl() {
        // Unlike validateConfig, this ignores the payment type and service id. A schemes client
        // can therefore be returned for any config that passes these checks.
        boolean hasInvalidHost = true;
        if (config != null
                && (config.getActivity() != null || config.getContext() != null)
                && !TextUtils.isEmpty(config.getAppId())
                && !TextUtils.isEmpty(config.getServerUrl())
                && !config.getServerUrl().startsWith("http://")) {
            hasInvalidHost = false;
        }

        return hasInvalidHost;
    }

    /**
     * Initialize the SDK with the configuration data provided.
     *
     * @param config    Instance of {@link ProvisionBuilder} containing all configuration data.
     * @param cbSupport Callback that receives the result of the initialization. If the configuration is invalid,
     *                  {@link Callback#onError(PaymentException)} will be called.
     */
    public void initialize(ProvisionBuilder config, Callback<Boolean> cbSupport) {
        // The config is stored before validation. A rejected config still replaces the previous
        // one and is what later calls see.
        applyConfig(config);
        Logger.info(TAG, "TPC SDK configuration...");
        Logger.info(TAG, "TPC SDK version = v1.11.1");
        if (config != null && !TextUtils.isEmpty(config.getClientAppId())) {
            Logger.info(TAG, "Samsung Visa ClientAppId" + this.config.getClientAppId());
        }

        if (validateConfig()) {
            cbSupport.onFailure(new PaymentException(PaymentErrorCode.TPC_INIT_FAILED));
            return;
        }

        // Reached only after validation passed, so config and its payment type are non-null here.
        if (config.getPaymentType() == PaymentType.GOOGLE_PAY) {
            Logger.info(TAG, "GPay_SDK version = v18.3.2");
            if (config.getActivity() != null) {
                googlePayClient = new GooglePayClient(config.getActivity());
            } else {
                googlePayClient = new GooglePayClient(config.getContext());
            }
            googlePayClient.initialize(cbSupport);
        } else if (config.getPaymentType() == PaymentType.SAMSUNG_PAY) {
            Logger.info(TAG, "SPay_SDK version = 2.17.00");
            Context context;
            Activity activity = config.getActivity();
            if (activity != null) {
                context = activity;
            } else {
                context = config.getContext();
            }
            (samsungPayClient = new SamsungPayClient()).initialize(context, cbSupport);
        } else if (config.getPaymentType() != PaymentType.HUAWEI_PAY) {
            Logger.info(TAG, "Schemes provision instance created...");
            try {
                schemesProvision = new SchemesProvision();
            } catch (PaymentException e) {
                Logger.error(TAG, e.getMessage());
                cbSupport.onFailure(e);
                return;
            }
            cbSupport.onSuccess(() -> returnTrue());
        } else {
            (huaweiPayClient = new HuaweiPayClient()).initialize(config.getActivity(), cbSupport);
        }
    }

    /**
     * Returns the {@link PayClient} object to utilized for executing the payment request. This method should be
     * used only after {@link PaymentSdkManager#initialize(ProvisionBuilder, Callback)} is called and successfully
     * configured. For the schemes provision a {@link PaymentException} will be thrown with code
     * {@link PaymentErrorCode#TPC_DEVELOPER_ERROR} if the configuration is not valid.<br/>
     * The instance returned by this method is particular to the payment method selected. For example:
     *
     *     <code>
     *             <strong>PayClient</strong> googlePayClient = PaymentSdkManager.getInstance().getPayClient(<br/>
     *                 PaymentType.GOOGLE_PAY);
     *     </code>
     *
     * Now this payment client can be used for executing the payment request for Google Pay only.
     *
     * @param paymentType The Payment Methods supported.
     * @return the Payment Client used to execute the payment request.
     * @throws PaymentException If the configuration is not valid for the schemes provision.
     */
    public DigitizationService getPayClient(PaymentType paymentType) throws PaymentException {
        // Each client field stays null until initialize has created it for that payment type.
        if (paymentType == PaymentType.GOOGLE_PAY) {
            return googlePayClient;
        } else if (paymentType == PaymentType.SAMSUNG_PAY) {
            return samsungPayClient;
        } else if (paymentType == PaymentType.HUAWEI_PAY) {
            return huaweiPayClient;
        }

        // Only the schemes provision path re-checks the configuration. The other types return
        // their field as is.
        if (hasInvalidServerUrl()) {
            throw new PaymentException(PaymentErrorCode.TPC_DEVELOPER_ERROR);
        }

        return schemesProvision;
    }

    public TshServer createTshServer() throws PaymentException {
        if (validateConfig()) {
            throw new PaymentException(PaymentErrorCode.TPC_DEVELOPER_ERROR);
        }

        Logger.info(TAG, "TSH server instance created...");
        Context context;
        // An activity is preferred, but only its application context is passed on. A supplied
        // context is used as given.
        if (config.getActivity() != null) {
            context = config.getActivity().getApplicationContext();
        } else {
            context = config.getContext();
        }

        // The payment method types are derived from the server URL of the singleton's stored
        // config.
        return new GatewayClient(context, PaymentMethodTypes.fromServerUrl(getInstance().getConfig().getServerUrl()));
    }

    private static Boolean returnTrue() {
        Boolean value = Boolean.TRUE;
        return value;
    }

    /**
     * Returns the config set up for this instance.
     *
     * @return The config instance.
     */
    public ProvisionBuilder getConfig() {
        return config;
    }
}
