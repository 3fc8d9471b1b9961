package unnamed;

/**
 * What InstanceFactory makes.
 */
public class Instance {
}
