// Stands in for Play services' measurement flag defaults behind FlagSet; the tree names none of these
// flags' keys, so each reads off.
package unnamed;

final class FlagSetProvider implements FlagSet {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isVerbose() {
        return false;
    }
}
