package unnamed;

/**
 * Client for the card schemes' own provisioning, used when no wallet type is chosen. Its requests go
 * to the token service host of the configured server URL.
 */
public class SchemesProvision extends DigitizationService<String> {
    private final TshServer server;

    public SchemesProvision() throws PaymentException {
        this.server = PaymentSdkManager.getInstance().createTshServer();
    }

    @Override
    public void pay(PaymentRequest paymentRequest, Callback<String> listener) {
        listener.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
    }

    @Override
    public void checkDeviceAndPay(DigitizationRequest digitizationRequest, Callback<RequestRecord> listener) {
        listener.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
    }
}
