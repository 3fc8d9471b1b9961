package unnamed;

/**
 * The IdentityProvider a ComponentProvider hands out.
 */
public interface IdentityProvider {
}
