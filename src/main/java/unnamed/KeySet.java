/*
 * Key view over a MapBasedMultimap's backing map, whose values are collections. containsAll,
 * equals and hashCode go straight to the map's key set. Removal keeps the owner's total size in
 * step. clear() passes iterator(), a KeySetIterator over the map's entries, to
 * CollectionUtils.clear rather than clearing the map directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class KeySet extends BaseKeySet {

    final MapBasedMultimap owner;

    KeySet(MapBasedMultimap owner, Map map) {
        super(map);
        this.owner = owner;
    }

    @Override
    public final void clear() {
        CollectionUtils.clear(this.iterator());
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new KeySetIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object object) {
        // Example: a key holding 3 values is removed, its collection emptied, the total lowered by
        // 3, and true returned; a key with an empty collection is still removed but returns false;
        // an absent key returns false.
        Collection collection = (Collection) this.map.remove(object);
        boolean removed = false;
        if (collection != null) {
            int count = collection.size();
            collection.clear();
            MapBasedMultimap.setTotalSize(this.owner, MapBasedMultimap.getTotalSize(this.owner) - count);
            if (count > 0) {
                removed = true;
            }
        }
        return removed;
    }
}
