package unnamed;

/**
 * Receives the token service host's answer to a push request and hands the opaque payment card to
 * the wallet; the wallet's answer goes back to {@link #callback} through a {@link PaymentCallbackAdapter}.
 */
final class PurchaseCallback {
    final GooglePayClient client;
    final Callback<String> callback;
    final PaymentRequest paymentRequest;

    PurchaseCallback(GooglePayClient client, Callback<String> callback, PaymentRequest paymentRequest) {
        this.client = client;
        this.callback = callback;
        this.paymentRequest = paymentRequest;
    }

    void onPayload(String opaquePaymentCard) {
        client.paymentSession.pushTokenize(paymentRequest, opaquePaymentCard, new PaymentCallbackAdapter(this));
    }

    void onFailure(PaymentException error) {
        callback.onFailure(error);
    }
}
