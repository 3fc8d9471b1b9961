package unnamed;

/** Shared state of {@link GooglePayClient}'s table routine (its table is empty in source). */
final class DecryptState {
    static final Object lock = new Object();
    static int index;
    static int first;
    static int second;
    static int firstRow;
    static int firstColumn;
    static int secondRow;
    static int secondColumn;
}
