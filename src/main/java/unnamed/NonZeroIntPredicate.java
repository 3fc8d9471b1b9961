/*
 * A single shared filter that accepts an int when BitFlags.lookup returns non-zero for it.
 */
package unnamed;

final class NonZeroIntPredicate implements IntFilter {
    static final IntFilter INSTANCE = new NonZeroIntPredicate();

    private NonZeroIntPredicate() {
    }

    @Override
    public final boolean accept(int i) {
        return BitFlags.lookup(i) != 0;
    }
}
