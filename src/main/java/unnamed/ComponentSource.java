package unnamed;

/**
 * What a ComponentProvider2 supplies.
 */
public interface ComponentSource {
}
