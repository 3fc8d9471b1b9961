package unnamed;

import java.io.IOException;

/**
 * An encodable value backed by a byte array, written with tag 19.
 */
public class ByteArrayValue extends EncodableValue {

    private final byte[] bytes;

    ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int hashCode() {
        return ByteArrays.hash(bytes);
    }

    @Override
    boolean isConstructed() {
        return false;
    }

    @Override
    void encode(DerEncoder out) throws IOException {
        out.writeTagged(19, bytes);
    }

    @Override
    public String toString() {
        return toHexString();
    }

    @Override
    boolean equalsValue(EncodableValue o) {
        if (!(o instanceof ByteArrayValue)) {
            return false;
        }
        ByteArrayValue that = (ByteArrayValue) o;
        return ByteArrays.areEqual(bytes, that.bytes);
    }

    @Override
    int encodedLength() {
        return DerLengths.calculateBodyLength(bytes.length) + 1 + bytes.length;
    }

    public String toHexString() {
        return ByteStrings.fromBytes(bytes);
    }
}
