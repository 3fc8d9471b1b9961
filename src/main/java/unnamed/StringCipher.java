package unnamed;

/**
 * Shared state of {@link ListResponseHandler}'s string routine. Its first step is not in the source;
 * it is left unwritten, like the routine's empty inputs.
 */
final class StringCipher {
    static final Object lock = new Object();
    static int index;
    static int offset;

    static char[] transform(long key, char[] chars, int from) {
        throw new UnsupportedOperationException("hidden-string step not in the source");
    }
}
