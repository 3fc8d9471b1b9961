package unnamed;

import com.google.common.base.Preconditions;
import android.util.SparseArray;

/**
 * A buffer of items associated with (potentially non-contiguous) ranges.
 *
 * <p>Items are appended to the buffer with the start of their range. The range of
 * the item appended before is assumed to end where the next range starts.
 *
 * @param <V> The value type.
 */
final class RangeBuffer<V> {
    private final ValueConsumer<V> consumer;
    private final SparseArray<V> values;

    private int cursor;

    public RangeBuffer(ValueConsumer<V> consumer) {
        values = new SparseArray<>();
        this.consumer = consumer;
        cursor = -1;
    }

    /**
     * Appends a value associated with the beginning of the range of the value.
     *
     * @param start The start position of the range.
     * @param value The value.
     */
    public void append(int start, V value) {
        if (cursor == -1) {
            Preconditions.checkState(values.size() == 0);
            cursor = 0;
        }

        if (values.size() > 0) {
            int prevStart = values.keyAt(values.size() - 1);
            Preconditions.checkArgument(start >= prevStart);
            if (prevStart == start) {
                consumer.accept(values.valueAt(values.size() - 1));
            }
        }

        values.append(start, value);
    }

    /**
     * Clears the buffer.
     */
    public void flush() {
        for (int i = 0; i < values.size(); i++) {
            consumer.accept(values.valueAt(i));
        }
        cursor = -1;
        values.clear();
    }

    /**
     * Discards items with a range that start after the given {@code offset}.
     *
     * @param offset The offset after which the range starts for discarded items.
     */
    public void trimAfter(int offset) {
        for (int i = values.size() - 1; i >= 0 && offset < values.keyAt(i); i--) {
            consumer.accept(values.valueAt(i));
            values.removeAt(i);
        }

        cursor = values.size() > 0 ? Math.min(cursor, values.size() - 1) : -1;
    }

    /**
     * Discards items with a range that end before the given {@code offset}.
     *
     * @param offset The offset before which the range ends for discarded items.
     */
    public void trimBefore(int offset) {
        // Discard items with a range that ends before 'offset'.
        for (int i = 0; i < values.size() - 1 && offset >= values.keyAt(i + 1); ) {
            consumer.accept(values.valueAt(i));
            values.removeAt(i);
            // Move the cursor as well to track the change in indices.
            if (cursor > 0) {
                cursor--;
            }
        }
    }

    /**
     * Returns the item associated with the range that covers the given {@code offset}.
     *
     * @param offset The offset to return the associated range for.
     * @return The found value.
     */
    public V getAt(int offset) {
        // Initialize the cursor.
        if (cursor == -1) {
            cursor = 0;
        }

        // Rewind the cursor until 'offset' is after the value at the cursor.
        while (cursor > 0 && offset < values.keyAt(cursor)) {
            cursor--;
        }
        // Fast forward the cursor until 'offset' is before the next value.
        while (cursor < values.size() - 1 && offset >= values.keyAt(cursor + 1)) {
            cursor++;
        }

        return values.valueAt(cursor);
    }

    /**
     * Returns the last value.
     */
    public V getLast() {
        return values.valueAt(values.size() - 1);
    }

    public boolean isEmpty() {
        return values.size() == 0;
    }
}
