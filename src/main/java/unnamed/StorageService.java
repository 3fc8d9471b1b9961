package unnamed;

/**
 * The StorageService a ComponentProvider hands out.
 */
public interface StorageService {
}
