package unnamed;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

/**
 * A registration failure (see RegistrationError) passed to the enrolment handler.
 */
public class UnreachableServerResponse extends SDKException {
    public UnreachableServerResponse(int code, String message) {
        super(message, code);
    }
}
