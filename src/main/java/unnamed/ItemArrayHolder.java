/*
 * ItemArrayProvider backed by a fixed array: getItems returns the array given to the constructor,
 * not a copy, and the public items field exposes that same array.
 */
package unnamed;

public final class ItemArrayHolder implements ItemArrayProvider {
    public final ProvidedItem[] items;

    public ItemArrayHolder(ProvidedItem[] items) {
        this.items = items;
    }

    @Override
    public final ProvidedItem[] getItems() {
        ProvidedItem[] defaults = ItemArrays.DEFAULT_ITEMS;
        return this.items;
    }
}
