package unnamed;

/**
 * The NetworkService a ComponentProvider hands out.
 */
public interface NetworkService {
}
