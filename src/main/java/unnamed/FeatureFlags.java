package unnamed;

public final class FeatureFlags implements Provider2 {

    private static FeatureFlags INSTANCE = new FeatureFlags();

    private final Provider2<FlagSet> delegate = FlagProviders.of(new FlagSetProvider());

    public static boolean isEnabled() {
        return ((FlagSet) INSTANCE.get()).isEnabled();
    }

    public static boolean isDebugEnabled() {
        return ((FlagSet) INSTANCE.get()).isDebugEnabled();
    }

    public static boolean isVerbose() {
        return ((FlagSet) INSTANCE.get()).isVerbose();
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
