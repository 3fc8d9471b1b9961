package unnamed;

/**
 * The service ServiceModule provides, built on its dependency.
 */
public final class ProvidedService {
    private final Dependency dependency;

    ProvidedService(Dependency dependency) {
        this.dependency = dependency;
    }
}
