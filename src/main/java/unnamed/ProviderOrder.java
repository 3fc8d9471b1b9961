package unnamed;

/**
 * The order of a ConfigBase's providers.
 */
public class ProviderOrder {
}
