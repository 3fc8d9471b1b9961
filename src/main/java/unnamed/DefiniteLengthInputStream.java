/*
 * Exposes exactly length bytes of an underlying stream as one object and counts them down in
 * remaining. If the source ends before remaining reaches zero, an EOFException reports how many
 * bytes are missing. Once remaining hits zero, or at construction when length is 0,
 * setParentEofDetect(true) is passed to the LimitedInputStream base. From then on the read methods
 * return -1.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

class DefiniteLengthInputStream extends LimitedInputStream {
    private static final byte[] EMPTY_BYTES = new byte[0];

    private final int length;
    private int remaining;

    DefiniteLengthInputStream(
            InputStream inStream,
            int length) {
        super(inStream, length);

        if (length < 0) {
            throw new IllegalArgumentException("negative lengths not allowed");
        }

        this.length = length;
        remaining = length;

        if (length == 0) {
            setParentEofDetect(true);
        }
    }

    @Override
    int getRemaining() {
        return remaining;
    }

    byte[] readAll() throws IOException {
        if (remaining == 0) {
            return EMPTY_BYTES;
        }

        byte[] bytes = new byte[remaining];
        // ByteStreams.read keeps reading until the buffer is full or the stream ends, so any count
        // left in remaining means the source ended early.
        if ((remaining -= com.google.common.io.ByteStreams.read(inputStream, bytes, 0, bytes.length)) != 0) {
            throw new EOFException("DEF length " + length + " object truncated by " + remaining);
        }
        // Reached only after all bytes were read, so the parent is told this object is fully
        // consumed.
        setParentEofDetect(true);
        return bytes;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int b = inputStream.read();
        if (b < 0) {
            throw new EOFException("DEF length " + length + " object truncated by " + remaining);
        }
        if (--remaining == 0) {
            setParentEofDetect(true);
        }
        return b;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        if (remaining == 0) {
            return -1;
        }
        // Clamps the request so a read never runs past this object into the bytes that follow it.
        len = Math.min(len, remaining);
        int bytesRead = inputStream.read(buf, off, len);
        if (bytesRead < 0) {
            throw new EOFException("DEF length " + length + " object truncated by " + remaining);
        }
        // A short read is allowed; only reaching zero marks the end.
        if ((remaining -= bytesRead) == 0) {
            setParentEofDetect(true);
        }
        return bytesRead;
    }
}
