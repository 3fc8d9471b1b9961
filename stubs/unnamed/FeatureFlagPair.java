// Stands in for one of Play services' measurement flag groups of two flags.
package unnamed;

public interface FeatureFlagPair {
    boolean getFlag();
    boolean getAltFlag();
}
