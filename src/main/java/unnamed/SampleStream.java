package unnamed;

import java.io.IOException;

/**
 * Implementations can report load failures only through maybeThrowError. No other method declares
 * a checked exception.
 */
public interface SampleStream {

    void maybeThrowError() throws IOException;

    boolean isReady();

    int skipData(long positionUs);

    int readData(StateHolder formatHolder, SampleBuffer buffer, int flags);
}
