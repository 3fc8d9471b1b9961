package unnamed;

/**
 * Settings a key storage is made with.
 */
public class StorageConfig {
}
