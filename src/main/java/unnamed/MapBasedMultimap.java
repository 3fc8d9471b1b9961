/*
 * Multimap that stores one collection per key in a backing map and keeps a running count of all
 * values across keys in totalSize. put creates a key's collection on its first successful add and
 * raises the count, while clear and removeKey reset or lower it. The static accessors let other
 * classes in the package read the map and read or set the count directly. Subclasses choose the
 * collection type and how get wraps its result.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

abstract class MapBasedMultimap extends AbstractMultimap implements Serializable {

  /**
   * Equals the summed sizes of the stored collections only as long as every change made through
   * setTotalSize keeps it in step.
   */
  private transient int totalSize;
  private final transient Map map;

  protected MapBasedMultimap(Map map) {
    // An empty map is required so that the count starting at 0 is correct.
    Preconditions2.checkArgument(map.isEmpty());
      this.map = map;
  }

  abstract Collection createCollection();

  @Override
  final Map createAsMap() {
      return new WrappedAsMap(this, this.map);
  }

  @Override
  final Set createKeySet() {
      return new KeySet(this, this.map);
  }

  abstract Collection wrapCollection(Object key, Collection collection);

  public final void clear() {
      // Each value collection is emptied, not just dropped from the map, so any other reference to
      // one of them sees it empty as well.
      for (Collection collection : (Collection<Collection>) this.map.values()) {
          collection.clear();
      }
      this.map.clear();
      this.totalSize = 0;
  }

  /**
   * For an absent key the fresh collection is wrapped but not stored; a map entry appears only
   * through put.
   */
  public final Collection get(Object key) {
      Collection collection = (Collection) this.map.get(key);
      if (collection == null) {
          collection = createCollection();
      }
      return wrapCollection(key, collection);
  }

  final List wrapList(Object key, List list, BaseList baseList) {
      // The wrapper type depends only on whether the list implements the RandomAccess marker.
      return list instanceof RandomAccess ? new WrappedRandomAccessList(this, key, list, baseList) : new NestedList(this, key, list, baseList);
  }

  @Override
  public final boolean put(Object key, Object value) {
      Collection collection = (Collection) this.map.get(key);
      if (collection == null) {
          collection = createCollection();
          // A new collection is stored only after its first add succeeds, so no empty collection
          // is left in the map. An empty collection that rejects the value raises AssertionError.
          if (collection.add(value)) {
              this.totalSize++;
              this.map.put(key, collection);
              return true;
          }
          throw new AssertionError("New Collection violated the Collection spec");
      } else if (!collection.add(value)) {
          return false;
      } else {
          this.totalSize++;
          return true;
      }
  }

  static int getTotalSize(MapBasedMultimap multimap) {
      return multimap.totalSize;
  }

  static void setTotalSize(MapBasedMultimap multimap, int size) {
      multimap.totalSize = size;
  }

  static void removeKey(MapBasedMultimap multimap, Object key) {
      Object removed = null;
      try {
          removed = multimap.map.remove(key);
      } catch (ClassCastException | NullPointerException ignored) {
          // keys the backing map cannot hold are treated as absent
      }
      Collection collection = (Collection) removed;
      if (collection != null) {
          // The size is read before clearing, so a key holding 3 values lowers totalSize by 3.
          int size = collection.size();
          collection.clear();
          multimap.totalSize -= size;
      }
  }

  static Map getMap(MapBasedMultimap multimap) {
      return multimap.map;
  }
}
