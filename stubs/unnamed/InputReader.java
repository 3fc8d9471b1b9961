// Stands in for media3's ParsableByteArray (androidx.media3.common.util): a byte array read from a
// position up to a limit, big-endian.
package unnamed;

public final class InputReader {
    private final byte[] data;
    private int position;
    private final int limit;

    public InputReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xff;
    }

    /** Reads four bytes of seven bits each (an ID3 synchsafe integer). */
    public int readSynchsafeInt() {
        int b1 = readUnsignedByte();
        int b2 = readUnsignedByte();
        int b3 = readUnsignedByte();
        int b4 = readUnsignedByte();
        return (b1 << 21) | (b2 << 14) | (b3 << 7) | b4;
    }
}
