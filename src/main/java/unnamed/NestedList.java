package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

/**
 * A list view over one key's values in the owning multimap. Every size change must also update the
 * owner's total size, or the multimap's size() will drift.
 */
class NestedList extends BaseList implements List {

    @Override
    public final void add(int index, Object object) {
        refreshIfEmpty();
        // Emptiness is checked before inserting, so the list registers itself with the map only
        // when it goes from empty to non-empty.
        boolean empty = delegate.isEmpty();
        ((List) delegate).add(index, object);

        MapBasedMultimap map = owner;
        MapBasedMultimap.setTotalSize(map, MapBasedMultimap.getTotalSize(map) + 1);

        if (empty) {
            addToMap();
        }
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        // An empty collection returns early, so the total size is untouched and the list is not
        // registered.
        if (collection.isEmpty()) {
            return false;
        }

        int oldSize = size();
        boolean result = ((List) delegate).addAll(index, collection);

        if (result) {
            int newSize = delegate.size();

            MapBasedMultimap map = owner;
            // The total grows by the actual change in size. For example, going from 2 to 5
            // elements adds 3.
            MapBasedMultimap.setTotalSize(map, MapBasedMultimap.getTotalSize(map) + (newSize - oldSize));

            if (oldSize == 0) {
                addToMap();
                return true;
            }
        }

        return result;
    }

    @Override
    public final Object get(int index) {
        refreshIfEmpty();
        return ((List) delegate).get(index);
    }

    @Override
    public final int indexOf(Object object) {
        refreshIfEmpty();
        return ((List) delegate).indexOf(object);
    }

    @Override
    public final int lastIndexOf(Object object) {
        refreshIfEmpty();
        return ((List) delegate).lastIndexOf(object);
    }

    @Override
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new NestedListIterator(this);
    }

    @Override
    public final Object remove(int index) {
        refreshIfEmpty();
        Object removed = ((List) delegate).remove(index);

        MapBasedMultimap map = owner;
        MapBasedMultimap.setTotalSize(map, MapBasedMultimap.getTotalSize(map) - 1);

        // When the last element is removed, the list detaches from the map.
        removeIfEmpty();
        return removed;
    }

    @Override
    public final Object set(int index, Object newValue) {
        // set replaces in place, so the total size does not change.
        refreshIfEmpty();
        return ((List) delegate).set(index, newValue);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();

        List wrapped = ((List) delegate).subList(fromIndex, toIndex);
        // Nested sublists all report to the top-level list, not to the sublist they were taken
        // from.
        BaseList parent = (ancestor == null) ? this : ancestor;

        return owner.wrapList(key, wrapped, parent);
    }

    @Override
    public final ListIterator listIterator(int index) {
        refreshIfEmpty();
        return new NestedListIterator(this, index);
    }

    NestedList(MapBasedMultimap multimap, Object key, List list, BaseList parent) {
        super(multimap, key, list, parent);
        owner = multimap;
    }

    final MapBasedMultimap owner;
}
