package unnamed;

/**
 * The key store could not be opened or read.
 */
public class KeyStoreException2 extends RuntimeException {
    public KeyStoreException2(String message) {
        super(message);
    }
}
