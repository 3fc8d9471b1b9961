// Stands in for Play services' measurement flag defaults behind BooleanFlags; the tree names none of these
// flags' keys, so each reads off.
package unnamed;

final class DefaultBooleanFlags implements BooleanFlags {
    @Override
    public boolean isAnalyticsEnabled() {
        return false;
    }

    @Override
    public boolean isCrashReportingEnabled() {
        return false;
    }
}
