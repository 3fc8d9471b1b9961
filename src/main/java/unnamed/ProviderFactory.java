package unnamed;

import javax.inject.Provider;

public final class ProviderFactory implements Provider<ProvidedService> {
    private final Provider<Dependency> provider;

    public ProviderFactory(Provider<Dependency> provider) {
        this.provider = provider;
    }

    /**
     * A null from ServiceModule.provide is rejected by Preconditions.checkNotNull, using the message
     * below.
     */
    public static ProvidedService provideValue(Dependency module) {
        return Preconditions.checkNotNull(
                ServiceModule.provide(module),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    public static ProviderFactory create(Provider<Dependency> p) {
        return new ProviderFactory(p);
    }

    @Override
    public ProvidedService get() {
        // Each get() asks the provider again and builds a fresh value, with no caching at this
        // level.
        return provideValue(provider.get());
    }
}
