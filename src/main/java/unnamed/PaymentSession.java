/*
 * Every wallet query goes through forward, which waits on the token client's Response and turns it
 * into a callback result. On success, a per-call function maps the wallet's result to the
 * callback's type. On failure, forward picks one of two PaymentException codes. setTokenClient
 * must run before any query, because tokenClient starts null. The activity given to create, or the
 * latest one from setActivity, is the one pushTokenize hands to the wallet.
 */
package unnamed;

import android.app.Activity;

/**
 * The Google Pay side of a payment: asks the wallet ({@link TokenClient}) for its active wallet, its
 * device id, whether a card is in it, and pushes cards to it. Each wallet answer is turned into the
 * SDK's {@link Callback} form; a wallet that has none answers {@link PaymentErrorCode#TPC_GPAY_NO_ACTIVE_WALLET}.
 */
public class PaymentSession {
    private Activity activity;
    private TokenClient tokenClient;
    private GatewayClient gatewayClient;

    private PaymentSession(Activity activity) {
        this.activity = activity;
    }

    public static PaymentSession create(Activity activity) {
        return new PaymentSession(activity);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setTokenClient(TokenClient tokenClient) {
        this.tokenClient = tokenClient;
    }

    public void setGatewayClient(GatewayClient gatewayClient) {
        this.gatewayClient = gatewayClient;
    }

    public void checkReadiness(Callback<Boolean> callback) {
        callback.onStart();
        // Any successful wallet-id lookup becomes TRUE whatever the id is; a device with no active
        // wallet gets a failure, never FALSE.
        forward(tokenClient.getActiveWalletId(), callback, id -> Boolean.TRUE);
    }

    public void loadWallet(Callback<String> callback) {
        callback.onStart();
        forward(tokenClient.getActiveWalletId(), callback, id -> id);
    }

    void loadDeviceId(Callback<String> callback) {
        callback.onStart();
        forward(tokenClient.getStableHardwareId(), callback, id -> id);
    }

    void pushTokenize(PaymentRequest paymentRequest, String opaquePaymentCard, Callback<String> callback) {
        callback.onStart();
        // The activity is read when the call is made, so a setActivity call after this push does
        // not affect it.
        forward(tokenClient.pushTokenize(activity, opaquePaymentCard), callback, token -> token);
    }

    public void digitize(DigitizationRequest digitizationRequest, Callback<RequestRecord> callback) {
        // The digitization data becomes the tokenization identifier, and the wallet's answer
        // becomes the record name through String.valueOf, so true gives "true" and null gives
        // "null".
        forward(tokenClient.isTokenized(new TokenizationRequest.Builder()
                .setIdentifier(digitizationRequest.getData()).build()), callback, found -> {
            RequestRecord record = new RequestRecord();
            record.setName(String.valueOf(found));
            return record;
        });
    }

    private static <S, T> void forward(Response<S> task, Callback<T> callback, java.util.function.Function<S, T> map) {
        task.addOnCompleteListener(done -> {
            if (done.isSuccessful()) {
                // The mapped value is computed once, before the callback is told, so the supplier
                // given to onSuccess returns the same object every time it is read.
                T value = map.apply(done.getResult());
                callback.onSuccess(() -> value);
            } else if (done.getException() instanceof ClientException
                    && ((ClientException) done.getException()).getStatusCode() == ClientException.NO_ACTIVE_WALLET) {
                callback.onFailure(new PaymentException(PaymentErrorCode.TPC_GPAY_NO_ACTIVE_WALLET));
            } else {
                // Every other failure gets this code: another ClientException status code, an
                // exception of another type, or no exception at all.
                callback.onFailure(new PaymentException(PaymentErrorCode.TPC_WALLET_NOT_PROVISIONED));
            }
        });
    }
}
