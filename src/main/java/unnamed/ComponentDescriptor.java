package unnamed;

/**
 * Describes a component for ComponentFactory.create.
 */
public interface ComponentDescriptor {
}
