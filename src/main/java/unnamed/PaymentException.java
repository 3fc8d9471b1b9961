/*
 * Checked exception whose message is composed from its PaymentErrorCode plus either a detail code
 * or a request id. The three public constructors all delegate to the private one, so no public
 * path sets both.
 */
package unnamed;

/** A failed payment SDK request: its {@link PaymentErrorCode}, with a detail code or request id. */
public class PaymentException extends Exception {
    private final PaymentErrorCode errorCode;
    private final int detailCode;
    private final String requestId;

    public PaymentException(PaymentErrorCode errorCode) {
        this(errorCode, 0, null);
    }

    public PaymentException(PaymentErrorCode errorCode, int detailCode) {
        this(errorCode, detailCode, null);
    }

    public PaymentException(PaymentErrorCode errorCode, String requestId) {
        this(errorCode, 0, requestId);
    }

    private PaymentException(PaymentErrorCode errorCode, int detailCode, String requestId) {
        // For example, TPC_NETWORK_ERROR with request id "r1" gives "1007: Network error [r1]". A
        // detail code of 0 counts as none and is left out.
        super(errorCode.getCode() + ": " + errorCode.getMessage()
                + (detailCode != 0 ? " (" + detailCode + ")" : "")
                + (requestId != null ? " [" + requestId + "]" : ""));
        this.errorCode = errorCode;
        this.detailCode = detailCode;
        this.requestId = requestId;
    }

    public PaymentErrorCode getErrorCode() {
        return errorCode;
    }
}
