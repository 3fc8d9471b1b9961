/*
 * Holds constant strings for the SDK's error logging: a log tag, a generic title and message, and
 * code and message pairs for account loading, a missing key or key pair, an invalid payload and a
 * failed global configuration update. It has only static fields and a private constructor, so no
 * code outside the class can create an instance.
 */
package unnamed;

/**
 * Log titles and texts of the SDK's error paths.
 */
public final class ErrorMessages {
    public static final String TAG = "DID_AUTH_SDK";
    public static final String TITLE = "Error";
    public static final String MESSAGE = "An unexpected error occurred";
    public static final String ACCOUNT_ERROR_CODE = "AccountError";
    public static final String ACCOUNT_ERROR_MESSAGE = "The account could not be loaded";
    public static final String ACCOUNT_NOT_FOUND_METHOD = "AccountNotFound";
    public static final String ACCOUNT_NOT_FOUND_MESSAGE = "No stored account matches";
    public static final String MISSING_KEY_TITLE = "MissingKey";
    public static final String MISSING_KEY_MESSAGE = "The account has no stored key";
    public static final String MISSING_KEYS_TITLE = "MissingKeys";
    public static final String MISSING_KEYS_DETAIL = "The account has no stored key pair";
    public static final String INVALID_PAYLOAD_MESSAGE = "Invalid payload";
    public static final String CONFIG_METHOD_NAME = "updateGlobalConfig";
    public static final String CONFIG_MESSAGE = "The global configuration could not be updated";

    private ErrorMessages() {
    }
}
