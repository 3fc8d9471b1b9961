// Stands in for media3's Loader, of which only UnexpectedLoaderException is used: a load that failed
// with an unexpected throwable.
package unnamed;

import java.io.IOException;

public final class LoadTask {
    private LoadTask() {
    }

    public static final class UnexpectedLoadException extends IOException {
        public UnexpectedLoadException(Throwable cause) {
            super("Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage(), cause);
        }
    }
}
