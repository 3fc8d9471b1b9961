package unnamed;

/**
 * Reports an enabled state plus separate remote and local enabled states.
 */
public interface FeatureFlagsSource {
  boolean isEnabled();

  boolean isRemoteEnabled();

  boolean isLocalEnabled();
}
