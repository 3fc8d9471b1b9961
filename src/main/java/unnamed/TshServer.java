package unnamed;

/** The token service host the SDK sends push-provisioning requests to. */
public interface TshServer {
    void submit(PaymentType paymentType, PaymentRequest paymentRequest, String walletId, String deviceId,
            PurchaseCallback callback);
}
