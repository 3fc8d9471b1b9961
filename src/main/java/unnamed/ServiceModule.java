package unnamed;

/**
 * Provides the ProvidedService that ProviderFactory hands out.
 */
public final class ServiceModule {
    private ServiceModule() {
    }

    public static ProvidedService provide(Dependency dependency) {
        return new ProvidedService(dependency);
    }
}
