package unnamed;

/**
 * Shared state of {@link GooglePayClient}'s block routine. Its key schedule and round function are
 * not in the source; they are left unwritten, like the routine's empty key table.
 */
final class BlockCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    static void prepareKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden-string key schedule not in the source");
    }

    static int mix(int value) {
        throw new UnsupportedOperationException("hidden-string round function not in the source");
    }
}
