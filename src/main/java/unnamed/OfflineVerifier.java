package unnamed;

/**
 * Works out an offline token's value for a token key and reports it to the listener.
 */
public interface OfflineVerifier {
    void getTokenValue(String tokenKey, OfflineTokenListener listener);
}
