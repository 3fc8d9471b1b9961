/*
 * Holds a byte array as a non-constructed primitive. Its equality and hash follow the array's
 * contents, its string form is hex, and its encoded size counts one tag byte, the length field and
 * the body.
 */
package unnamed;

import java.io.IOException;

/**
 * An encodable value backed by a byte array, written with tag 19.
 */
public class ByteArrayValue extends AsnPrimitive {

    /**
     * Stored as passed, so later changes by the caller also change the encoding, hash and
     * equality.
     */
    private final byte[] bytes;

    ByteArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(bytes);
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
    boolean equalsInternal(AsnPrimitive o) {
        if (!(o instanceof ByteArrayValue)) {
            return false;
        }
        ByteArrayValue that = (ByteArrayValue) o;
        return java.util.Arrays.equals(bytes, that.bytes);
    }

    @Override
    int encodedLength() {
        // One tag byte, plus the size of the length field, plus the body; for a 5-byte array this
        // gives 6 plus whatever calculateBodyLength(5) returns.
        return DerLengths.calculateBodyLength(bytes.length) + 1 + bytes.length;
    }

    public String toHexString() {
        return ByteStrings.fromBytes(bytes);
    }
}
