package unnamed;

/**
 * Base of the entities (Session).
 */
public interface BaseEntity {
}
