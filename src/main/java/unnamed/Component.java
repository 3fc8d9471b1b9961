package unnamed;

/**
 * A component that a ComponentFactory creates from its descriptor.
 */
public interface Component {
}
