package unnamed;

/**
 * Answer of the wallet load in {@link GooglePayClient#startPayment}: keeps the active wallet id in
 * {@code holder} and asks the wallet for its device id, which goes to {@code completeListener}.
 */
final class WalletCallback implements Callback<String> {
    private final GooglePayClient client;
    private final Callback<String> listener;
    private final String[] holder;
    private final Callback<String> completeListener;

    WalletCallback(GooglePayClient client, Callback<String> listener, String[] holder, Callback<String> completeListener) {
        this.client = client;
        this.listener = listener;
        this.holder = holder;
        this.completeListener = completeListener;
    }

    @Override
    public void onStart() {
        listener.onStart();
    }

    @Override
    public void onSuccess(Result<String> result) {
        holder[0] = result.get();
        client.paymentSession.loadDeviceId(completeListener);
    }

    @Override
    public void onFailure(PaymentException error) {
        listener.onFailure(error);
    }
}
