// Stands in for Play services' measurement flag defaults behind FeatureFlagsSource; the tree names none of these
// flags' keys, so each reads off.
package unnamed;

final class FeatureFlagsDefaults implements FeatureFlagsSource {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isRemoteEnabled() {
        return false;
    }

    @Override
    public boolean isLocalEnabled() {
        return false;
    }
}
