/*
 * Adapts an ImmutableList to AbstractIndexView, passing its size and a start index to the
 * superclass and reading elements by position.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

final class ListBackedView extends AbstractIndexView {
    private final ImmutableList list;

    ListBackedView(ImmutableList list, int startIndex) {
        super(list.size(), startIndex);
        this.list = list;
    }

    @Override
    protected final Object elementAt(int index) {
        return this.list.get(index);
    }
}
