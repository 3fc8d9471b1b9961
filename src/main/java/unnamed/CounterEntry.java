/*
 * Pairs the two ints kept by BaseEntry with a fixed Payload and a mutable counter that starts at
 * zero.
 */
package unnamed;

final class CounterEntry extends BaseEntry {
    private int count;
    private final Payload payload;

    CounterEntry(int first, int second, Payload payload) {
        super(first, second);
        this.payload = payload;
    }

    Payload getPayload() {
        return this.payload;
    }

    /**
     * Not synchronized and not range-checked: past Integer.MAX_VALUE the count wraps to a negative
     * value.
     */
    void increment() {
        this.count++;
    }

    int getCount() {
        return this.count;
    }
}
