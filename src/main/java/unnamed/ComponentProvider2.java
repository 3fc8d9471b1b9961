/*
 * Lets callers obtain a ComponentSource from whatever implements this one-method interface.
 */
package unnamed;

public interface ComponentProvider2 {
    ComponentSource getSource();
}
