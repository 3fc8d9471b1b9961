// Stands in for media3's CleartextNotPermittedException: the platform blocked a cleartext request.
package unnamed;

import java.io.IOException;

public final class RequestBlockedException extends IOException {
    public RequestBlockedException(String message) {
        super(message);
    }
}
