// Stands in for one of Play services' measurement flag groups of three flags.
package unnamed;

public interface FeatureFlagGroup {
    boolean firstFlag();
    boolean secondFlag();
    boolean thirdFlag();
}
