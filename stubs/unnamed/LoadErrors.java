// Stands in for media3's DataSourceException.isCausedByPositionOutOfRange: a load that asked for a
// position beyond the data will not succeed on retry.
package unnamed;

import java.io.IOException;

public final class LoadErrors {
    private LoadErrors() {
    }

    public static final class PositionOutOfRangeException extends IOException {
        public PositionOutOfRangeException(String message) {
            super(message);
        }
    }

    public static boolean isFatal(IOException e) {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof PositionOutOfRangeException) {
                return true;
            }
        }
        return false;
    }
}
