// Stands in for Play services' measurement flag defaults behind FeatureFlagGroup; the tree names none of these
// flags' keys, so each reads off.
package unnamed;

final class DefaultFeatureFlags implements FeatureFlagGroup {
    @Override
    public boolean firstFlag() {
        return false;
    }

    @Override
    public boolean secondFlag() {
        return false;
    }

    @Override
    public boolean thirdFlag() {
        return false;
    }
}
