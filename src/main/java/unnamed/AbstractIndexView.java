/*
 * Moves a cursor between 0 and size over elements that the subclass fetches by index. next reads
 * and then advances, previous steps back and then reads, and remove, set and add always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over the indices 0..size-1, starting at a given position; the
 * subclass gives the element at an index.
 */
abstract class AbstractIndexView<E> implements ListIterator<E> {
    private final int size;
    private int position;

    protected AbstractIndexView(int size, int position) {
        // A start equal to size is allowed and puts the cursor after the last element. For size 3
        // and position 3, hasNext is false and previous returns elementAt(2), leaving position at
        // 2.
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index (" + position + ") must be in 0.." + size);
        }
        this.size = size;
        this.position = position;
    }

    protected abstract E elementAt(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--position);
    }

    @Override
    public final int previousIndex() {
        // At the start this is -1, as the ListIterator contract requires.
        return position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
