package unnamed;

/**
 * Listener of a payment SDK request: told when the request starts, then of its result or of the
 * {@link PaymentException} that ended it.
 */
public interface Callback<T> {
    void onStart();

    void onSuccess(Result<T> result);

    void onFailure(PaymentException error);
}
