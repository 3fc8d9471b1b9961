// Stands in for media3's DataReader (androidx.media3.common): reads bytes into a buffer.
package unnamed;

import java.io.IOException;

public interface DataReader {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
