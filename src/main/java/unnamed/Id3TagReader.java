/*
 * Scans consecutive ID3 tags at the start of a peekable input. It decodes only the first tag with
 * Id3FrameDecoder and skips the rest, then leaves the peek position just past all of them.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public final class Id3TagReader {
    private final InputReader headerBuffer = new InputReader(10);

    public TagMetadata parse(PeekableInput input, Id3FrameDecoder.FramePredicate framePredicate) throws IOException {
        TagMetadata result = null;
        int readAmount = 0;
        while (true) {
            try {
                // Peeking does not consume input, and running out of data before a full 10-byte
                // header ends the scan.
                input.peekFully(headerBuffer.getData(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            headerBuffer.setPosition(0);
            // 4801587 is "ID3" read as a 24-bit value
            if (headerBuffer.readUnsignedInt24() != 4801587) {
                break;
            }
            headerBuffer.skipBytes(3);
            // Bytes 3 to 5 are skipped. The synchsafe size excludes the 10-byte header, so a size
            // of 100 gives a framedSize of 110.
            int length = headerBuffer.readSynchsafeInt();
            int framedSize = length + 10;
            if (result == null) {
                byte[] frame = new byte[framedSize];
                System.arraycopy(headerBuffer.getData(), 0, frame, 0, 10);
                input.peekFully(frame, 10, length);
                result = new Id3FrameDecoder(framePredicate).decode(frame, framedSize);
            } else {
                input.advancePeekPosition(length);
            }
            readAmount += framedSize;
        }
        // Rewinds, then advances by the summed tag sizes so the next peek starts after the last
        // tag.
        input.resetPeekPosition();
        input.advancePeekPosition(readAmount);
        return result;
    }
}
