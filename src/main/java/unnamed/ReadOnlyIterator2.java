/*
 * Base for iterators that refuse removal by throwing UnsupportedOperationException from a final
 * remove method.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator2 implements Iterator {
    protected ReadOnlyIterator2() {
    }

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
