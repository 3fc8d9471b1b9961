/*
 * Maps long keys to values using two parallel arrays with the keys sorted, so lookups use binary
 * search over the first count slots. A removal only marks its slot with the DELETED sentinel and
 * sets garbage. gc later packs the live entries together, and it runs lazily before keyAt, valueAt
 * and size, or when put runs out of room. Index arguments therefore count only live entries, in
 * ascending key order, once compaction has run.
 */
package unnamed;

public class LongSparseArray<E> implements Cloneable {
    /**
     * Private sentinel compared by identity, so no stored value can ever be mistaken for a
     * deletion mark.
     */
    private static final Object DELETED = new Object();
    private int count;
    /**
     * True while at least one slot below count holds DELETED; every index-based read checks it
     * first.
     */
    private boolean garbage = false;
    /**
     * Ascending within [0, count); deleted keys stay in place until gc, which keeps binary search
     * correct.
     */
    private long[] keys;
    private Object[] values;

    public LongSparseArray() {
        this(10);
    }

    public LongSparseArray(int initialCapacity) {
        // A zero capacity starts with the shared empty arrays, and the first insertion grows them.
        if (initialCapacity == 0) {
            this.keys = ArrayUtils.EMPTY_LONGS;
            this.values = ArrayUtils.EMPTY_OBJECTS;
        } else {
            int capacity = ArrayUtils.idealLongArraySize(initialCapacity);
            this.keys = new long[capacity];
            this.values = new Object[capacity];
        }
    }

    /**
     * Slides live entries left while keeping their order. For example, keys [1,2,3] with 2 deleted
     * and count 3 become [1,3] with count 2. Key slots past the new count keep stale numbers, but
     * every search is limited to count.
     */
    private void gc() {
        int n = this.count;
        long[] keyArray = this.keys;
        Object[] valueArray = this.values;
        int newIndex = 0;
        for (int i = 0; i < n; i++) {
            Object value = valueArray[i];
            if (value != DELETED) {
                if (i != newIndex) {
                    keyArray[newIndex] = keyArray[i];
                    valueArray[newIndex] = value;
                    // Nulls the vacated value slot so the moved object is not also held past
                    // count.
                    valueArray[i] = null;
                }
                newIndex++;
            }
        }
        this.garbage = false;
        this.count = newIndex;
    }

    /**
     * Values are nulled so they can be collected; old keys stay in the array but count 0 hides
     * them.
     */
    public void clear() {
        int n = this.count;
        Object[] valueArray = this.values;
        for (int i = 0; i < n; i++) {
            valueArray[i] = null;
        }
        this.count = 0;
        this.garbage = false;
    }

    /**
     * super.clone copies only the fields, so both arrays are cloned here to keep the copy's layout
     * separate from this one, while the stored value objects are still shared.
     */
    @Override
    public LongSparseArray<E> clone() {
        try {
            LongSparseArray<E> copy = (LongSparseArray<E>) super.clone();
            copy.keys = this.keys.clone();
            copy.values = this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, so it is reported as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * An absent key is a no-op, and deleting an already deleted key leaves garbage unchanged.
     */
    public void delete(long key) {
        int index = ArrayUtils.binarySearch(this.keys, this.count, key);
        if (index >= 0) {
            Object[] valueArray = this.values;
            if (valueArray[index] != DELETED) {
                valueArray[index] = DELETED;
                this.garbage = true;
            }
        }
    }

    /**
     * Returns null both for a missing key and for a deleted one.
     */
    public E get(long key) {
        return getOrDefault(key, null);
    }

    public E getOrDefault(long key, E defaultValue) {
        // A key found in a DELETED slot is treated as missing, and the caller's default is
        // returned.
        int index = ArrayUtils.binarySearch(this.keys, this.count, key);
        if (index >= 0) {
            Object[] valueArray = this.values;
            if (valueArray[index] != DELETED) {
                return (E) valueArray[index];
            }
        }
        return defaultValue;
    }

    /**
     * Compacts first so that i counts only live entries; i must be in 0..size()-1.
     */
    public long keyAt(int i) {
        if (this.garbage) {
            gc();
        }
        return this.keys[i];
    }

    /**
     * Inserts or replaces while keeping the keys sorted, using the cheapest of three paths:
     * overwrite, reuse of a deleted slot, or shifting the tail.
     */
    public void put(long key, E value) {
        int index = ArrayUtils.binarySearch(this.keys, this.count, key);
        // A matching key overwrites its value even if the slot was marked DELETED, which brings
        // that entry back.
        if (index >= 0) {
            this.values[index] = value;
            return;
        }
        // binarySearch returns the negated insertion point for a missing key, and ~ turns it back
        // into the index where the key belongs.
        int i = ~index;
        if (i < this.count) {
            Object[] valueArray = this.values;
            // A deleted slot at the insertion point can take the new key without shifting, because
            // its neighbours still bracket the key and the order holds.
            if (valueArray[i] == DELETED) {
                this.keys[i] = key;
                valueArray[i] = value;
                return;
            }
        }
        // Compaction is tried only when the arrays are full; indices move during gc, so the
        // insertion point is searched again.
        if (this.garbage && this.count >= this.keys.length) {
            gc();
            i = ~ArrayUtils.binarySearch(this.keys, this.count, key);
        }
        int size = this.count;
        long[] keyArray = this.keys;
        // Grows to the ideal size for one more entry and copies both arrays whole before the tail
        // is shifted.
        if (size >= keyArray.length) {
            int capacity = ArrayUtils.idealLongArraySize(size + 1);
            long[] newKeys = new long[capacity];
            Object[] newValues = new Object[capacity];
            long[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        int current = this.count;
        // Shifts the tail right by one. For example, keys [10,30] with 20 inserted give i=1, 30
        // moves to slot 2, 20 goes to slot 1, and count becomes 3.
        if (current - i != 0) {
            long[] shiftedKeys = this.keys;
            int next = i + 1;
            System.arraycopy(shiftedKeys, i, shiftedKeys, next, current - i);
            Object[] shiftedValues = this.values;
            System.arraycopy(shiftedValues, i, shiftedValues, next, this.count - i);
        }
        this.keys[i] = key;
        this.values[i] = value;
        this.count++;
    }

    /**
     * Marks by position without compacting, so i must be an index taken from the current layout,
     * such as one read after size().
     */
    public void removeAt(int i) {
        Object[] valueArray = this.values;
        if (valueArray[i] != DELETED) {
            valueArray[i] = DELETED;
            this.garbage = true;
        }
    }

    /**
     * Runs gc before reporting, so the count excludes every deleted entry.
     */
    public int size() {
        if (this.garbage) {
            gc();
        }
        return this.count;
    }

    public E valueAt(int i) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[i];
    }

    @Override
    public String toString() {
        // size() compacts first, which lets the loop below walk count as live entries only.
        if (size() <= 0) {
            return "{}";
        }
        // Pre-sizes the buffer at 28 characters per entry to limit regrowth.
        StringBuilder sb = new StringBuilder(this.count * 28);
        sb.append('{');
        for (int i = 0; i < this.count; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            E valueAt = valueAt(i);
            // A map that contains itself prints "(this Map)" instead of calling its own toString
            // without end.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
