package unnamed;

/**
 * Why a registration failed on the SDK's side; the code is the failure's SDKException code.
 */
public enum RegistrationError {
    ERROR_URL(1, "The registration URL is missing, not http or has no code"),
    ERROR_UNREACHABLE(2, "The registration server could not be reached"),
    ERROR_PARSING_BODY(3, "The registration server's answer could not be read"),
    ERROR_KEYS(4, "The registration keys could not be used");

    private final int code;
    private final String message;

    RegistrationError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
