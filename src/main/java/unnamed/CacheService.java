package unnamed;

/**
 * The CacheService a ComponentProvider hands out.
 */
public interface CacheService {
}
