package unnamed;

/**
 * A DSB list whose held version ("name:format:version") is asked before fetching the next.
 */
public interface ListStore {
    String getVersionInfo();
}
