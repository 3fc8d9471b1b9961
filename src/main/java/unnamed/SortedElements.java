package unnamed;

import java.util.Comparator;

/**
 * Elements known to be in the order of their comparator.
 */
interface SortedElements<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
