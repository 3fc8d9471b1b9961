package unnamed;

/** Shared state of {@link GooglePayClient}'s shift routine (its inputs are empty in source). */
final class ShiftCipherState {
    static final Object lock = new Object();
    static int index;
    static char current;
    static int shift;
}
