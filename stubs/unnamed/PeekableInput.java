// Stands in for media3's ExtractorInput, the peeking part: reading ahead without consuming.
package unnamed;

import java.io.IOException;

public interface PeekableInput {
    void peekFully(byte[] target, int offset, int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;

    void resetPeekPosition();
}
