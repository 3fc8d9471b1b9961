package unnamed;

/**
 * A configuration could not be loaded from the DSB server.
 */
public class ConfigLoadException extends ApiException {
    public ConfigLoadException(String message) {
        super(message);
    }
}
