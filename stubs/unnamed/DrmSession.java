// Stands in for media3's DrmSession and its DrmSessionException (an error with its playback error code).
package unnamed;

import java.io.IOException;

public interface DrmSession {
    final class DrmSessionException extends IOException {
        public final int errorCode;

        public DrmSessionException(Throwable cause, int errorCode) {
            super(cause);
            this.errorCode = errorCode;
        }
    }
}
