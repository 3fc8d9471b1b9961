// Stands in for Play services' measurement flag defaults behind FeatureFlagPair; the tree names none of these
// flags' keys, so each reads off.
package unnamed;

final class FeatureFlagsFactory implements FeatureFlagPair {
    @Override
    public boolean getFlag() {
        return false;
    }

    @Override
    public boolean getAltFlag() {
        return false;
    }
}
