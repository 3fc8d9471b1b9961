package unnamed;

/**
 * Why a push payload's handler could not be chosen.
 */
public enum ConfigurationError {
    NONE_VERSION_CONFIGURED("No protocol version configured"),
    NONE_HANDLER_CONFIGURED("No handler configured for the protocol version");

    private final String message;

    ConfigurationError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
