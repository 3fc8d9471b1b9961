// Stands in for the Input read from an InputStream.
package unnamed;

import java.io.InputStream;

public final class StreamInput implements Input {
    final InputStream stream;

    public StreamInput(InputStream stream) {
        this.stream = stream;
    }
}
