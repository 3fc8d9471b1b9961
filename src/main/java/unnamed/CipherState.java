package unnamed;

/** Shared state of {@link GooglePayClient}'s hidden-string routine (its tables are empty in source). */
final class CipherState {
    static final Object lock = new Object();
    static int index;
}
