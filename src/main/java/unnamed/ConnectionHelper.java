package unnamed;

/**
 * The I/O side a ConnectionManager is built with.
 */
public interface ConnectionHelper {
}
