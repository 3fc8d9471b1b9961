package unnamed;

/** Shared state of {@link Transaction}'s hidden-string routine (its table is empty in source). */
final class DecodeState {
    static final Object lock = new Object();
    static int index;
    static int length;
}
