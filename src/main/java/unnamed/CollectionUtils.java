/*
 * Small static helpers for sizing and copying collections.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    // Size of the iterable when it is a collection, otherwise the given default
    public static int sizeOrDefault(Iterable<?> c, int default_value) {
        if (c instanceof Collection) {
            return ((Collection<?>) c).size();
        }
        return default_value;
    }

    /**
     * Picks the list type by size: 0 gives the shared immutable empty list, 1 gives an immutable
     * single-element list, and 2 or more give a mutable ArrayList copy, so only larger results
     * accept additions.
     */
    public static <T> List<T> toList(Collection<? extends T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.<T>singletonList(list.iterator().next());
            default:
                return new ArrayList<T>(list);
        }
    }
}
