package unnamed;

/**
 * Supplies an array of items.
 */
public interface ItemArrayProvider {
    ProvidedItem[] getItems();
}
