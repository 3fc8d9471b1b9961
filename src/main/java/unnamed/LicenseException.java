package unnamed;

/**
 * The DSB server refused the licence (not found or not valid).
 */
public class LicenseException extends ApiException {
    public LicenseException(String message) {
        super(message);
    }
}
