package unnamed;

import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;

/**
 * The registration server answered with an error code.
 */
public class ServerErrorResponse extends SDKException {
    public ServerErrorResponse(String message, int code) {
        super(message, code);
    }
}
