package unnamed;

/**
 * Receives an offline token value, or why none could be made.
 */
public interface OfflineTokenListener {
    void onTokenValue(String tokenValue);

    void onTokenError(String errorMessage);
}
