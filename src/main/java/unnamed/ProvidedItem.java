package unnamed;

/**
 * One item of an ItemArrayProvider.
 */
public class ProvidedItem {
}
