package unnamed;

/**
 * A wallet's payment client: pushes a card to the wallet ({@link #pay}) and checks the device before
 * digitizing one ({@link #checkDeviceAndPay}). {@link PaymentSdkManager#getPayClient} hands it out.
 */
public abstract class DigitizationService<T> {
    public abstract void pay(PaymentRequest paymentRequest, Callback<T> listener);

    public abstract void checkDeviceAndPay(DigitizationRequest digitizationRequest, Callback<RequestRecord> listener);
}
