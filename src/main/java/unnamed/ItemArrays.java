/*
 * One empty ProvidedItem array that providers with no items can share.
 */
package unnamed;

/**
 * Shared item arrays.
 */
final class ItemArrays {
    static final ProvidedItem[] DEFAULT_ITEMS = new ProvidedItem[0];

    private ItemArrays() {
    }
}
