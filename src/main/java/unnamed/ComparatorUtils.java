/*
 * Decides whether a collection is known to be sorted by a given comparator. A SortedSet with no
 * comparator is treated as using natural ordering.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

final class ComparatorUtils {
    public static <E> Comparator<? super E> comparatorOrNaturalOrder(SortedSet<E> sortedSet) {
        Comparator<? super E> comparator = sortedSet.comparator();
        // A null comparator means the set uses natural ordering, so Ordering.natural() stands in
        // for it; the raw cast only bridges the generic types.
        return comparator == null ? (Comparator<? super E>) (Comparator) com.google.common.collect.Ordering.natural() : comparator;
    }

    public static boolean hasEqualComparator(Comparator<?> comparator, Iterable<?> elements) {
        com.google.common.base.Preconditions.checkNotNull(comparator);
        com.google.common.base.Preconditions.checkNotNull(elements);
        Comparator<?> comparator2;
        if (elements instanceof SortedSet) {
            SortedSet<?> set = (SortedSet<?>) elements;
            comparator2 = comparatorOrNaturalOrder((SortedSet<Object>) set);
        } else if (elements instanceof SortedElements) {
            comparator2 = ((SortedElements) elements).comparator();
        } else {
            // Any other Iterable carries no known order, so it never counts as matching.
            return false;
        }
        // This compares comparator objects with equals, not their behaviour on the elements.
        return comparator.equals(comparator2);
    }

}
