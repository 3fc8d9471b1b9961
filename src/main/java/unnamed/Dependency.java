package unnamed;

/**
 * The dependency ServiceModule builds a ProvidedService from.
 */
public interface Dependency {
}
