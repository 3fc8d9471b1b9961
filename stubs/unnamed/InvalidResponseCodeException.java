// Stands in for media3's HttpDataSource.InvalidResponseCodeException: an HTTP answer with a non-2xx code.
package unnamed;

import java.io.IOException;

public final class InvalidResponseCodeException extends IOException {
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
