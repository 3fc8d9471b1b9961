// Stands in for media3's LoadErrorHandlingPolicy with its LoadErrorInfo, FallbackOptions and
// FallbackSelection.
package unnamed;

import java.io.IOException;

public interface RetryPolicy {
    long getRetryDelayMs(LoadErrorInfo errorInfo);

    FallbackSelection getFallbackSelection(FallbackOptions options, LoadErrorInfo errorInfo);

    int maxAttempts(int dataType);

    final class LoadErrorInfo {
        public final IOException exception;
        public final int errorCount;

        public LoadErrorInfo(IOException exception, int errorCount) {
            this.exception = exception;
            this.errorCount = errorCount;
        }
    }

    final class FallbackOptions {
        public final int numberOfLocations;
        public final int numberOfExcludedLocations;
        public final int numberOfTracks;
        public final int numberOfExcludedTracks;

        public FallbackOptions(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks, int numberOfExcludedTracks) {
            this.numberOfLocations = numberOfLocations;
            this.numberOfExcludedLocations = numberOfExcludedLocations;
            this.numberOfTracks = numberOfTracks;
            this.numberOfExcludedTracks = numberOfExcludedTracks;
        }

        /** Type 1: another location; type 2: another track. */
        public boolean isFallbackAvailable(int type) {
            return type == 1 ? numberOfLocations - numberOfExcludedLocations > 1
                    : numberOfTracks - numberOfExcludedTracks > 1;
        }
    }

    final class FallbackSelection {
        public final int type;
        public final long exclusionDurationMs;

        /**
         * A negative exclusionDurationMs is kept in this stub, while media3's constructor rejects
         * it with IllegalArgumentException.
         */
        public FallbackSelection(int type, long exclusionDurationMs) {
            this.type = type;
            this.exclusionDurationMs = exclusionDurationMs;
        }
    }
}
