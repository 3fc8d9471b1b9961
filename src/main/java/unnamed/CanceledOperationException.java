/*
 * Unchecked exception that uses a default cancellation message when it is given a null message.
 */
package unnamed;

public class CanceledOperationException extends RuntimeException {

    public CanceledOperationException(String message) {
        super(androidx.core.util.ObjectsCompat.toString(message, "The operation has been canceled."));
    }
}
