package unnamed;

/** Shared state of the label routines of the payment callbacks (their tables are empty in source). */
final class SharedCipherState {
    static final Object lock = new Object();
    static int index;
    static int length;
}
