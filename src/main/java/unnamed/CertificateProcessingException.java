package unnamed;

/**
 * A certificate chain that could not be encoded.
 */
public class CertificateProcessingException extends ApiException {
    public CertificateProcessingException(String message) {
        super(message);
    }
}
