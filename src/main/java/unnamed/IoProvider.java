package unnamed;

/**
 * Default I/O helper for the SDK's ConnectionManager.
 */
public class IoProvider implements ConnectionHelper {
}
