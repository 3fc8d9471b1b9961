/*
 * Reports support from a cached strict-mode boolean flag that defaults to true, and always reports
 * itself ready.
 */
package unnamed;

public final class FeatureTrackingFlag implements Availability {
    private static final Flag<Boolean> gmscoreFeatureTracking = new FlagFactory(FlagSources.forPackage("com.google.android.gms.measurement")).withStrictMode().withCaching().createFlag("measurement.gmscore_feature_tracking", true);

    @Override
    public final boolean isSupported() {
        return gmscoreFeatureTracking.get().booleanValue();
    }

    @Override
    public final boolean isReady() {
        return true;
    }
}
