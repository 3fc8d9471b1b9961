/*
 * Read-only entry set over a ReadOnlyMap, holding an entry array and a count. Iteration and array
 * copying go through the list view that createAsList supplies, while membership is checked against
 * the map itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

final class ImmutableMapEntrySet extends ReadOnlySet {
    private final transient ReadOnlyMap map;
    private final transient Object[] entries;
    private final transient int size;

    ImmutableMapEntrySet(ReadOnlyMap map, Object[] entries, int offset, int size) {
        this.map = map;
        this.entries = entries;
        // The set reports the number of entries it was given.
        this.size = size;
    }

    @Override
    final ReadOnlyList createAsList() {
        return new EntrySetListView(this);
    }

    @Override
    final int copyIntoArray(Object[] dst, int offset) {
        return asList().copyIntoArray(dst, offset);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final boolean contains(Object o) {
        // An entry matches only when its value is non-null and equals map.get of its key. An entry
        // whose value is null is never reported as contained.
        if (o instanceof Map.Entry) {
            Map.Entry e = (Map.Entry) o;
            Object k = e.getKey();
            Object v = e.getValue();
            return v != null && v.equals(map.get(k));
        }
        return false;
    }

    @Override
    public final int size() {
        return size;
    }

    /**
     * These static accessors give package code the stored count and the entry array without
     * copying.
     */
    static int getSize(ImmutableMapEntrySet m) {
        return m.size;
    }

    static Object[] getEntries(ImmutableMapEntrySet m) {
        return m.entries;
    }

}
