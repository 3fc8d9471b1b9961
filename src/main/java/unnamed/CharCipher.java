package unnamed;

/** Shared state of {@link ListResponseHandler}'s char routine (its table is empty in source). */
final class CharCipher {
    static final Object lock = new Object();
    static int index;
}
