package unnamed;

/**
 * Gets the result of an offline token request.
 */
public interface OfflineTokenListener {
    void onTokenValue(String tokenValue);

    void onError(String message);
}
