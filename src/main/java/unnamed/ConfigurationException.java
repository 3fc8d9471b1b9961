package unnamed;

/**
 * The push compatibility layer is not configured for a payload.
 */
public class ConfigurationException extends Exception {
    public ConfigurationException(ConfigurationError error) {
        super(error.getMessage());
    }
}
