/*
 * Primitive value that holds a byte array and DER-encodes it as the single tag byte 23, then a
 * length, then the raw bytes. encodedLength must match what encode writes: one tag byte, plus the
 * size DerLengths reports for the length field, plus the content. Equality and hashCode both go by
 * the array's contents, and toString converts the bytes through ByteStrings.
 */
package unnamed;

import java.io.IOException;

public class ByteStringValue
    extends AsnPrimitive
{
    private byte[]  bytes;

    ByteStringValue(
        byte[]   bytes)
    {
        // The array is stored without copying, so later changes the caller makes to it alter this
        // value.
        this.bytes = bytes;
    }

    public int hashCode()
    {
        return java.util.Arrays.hashCode(bytes);
    }

    @Override
	boolean isConstructed()
    {
        return false;
    }

    @Override
	void encode(
        DerEncoder out) throws IOException
    {
        out.writeByte(23);

        int length = bytes.length;
        out.writeLength(length);
        for (int i = 0; i != length; i++)
        {
            out.writeByte(bytes[i]);
        }
    }

    @Override
    public String toString()
    {
        return ByteStrings.fromBytes(bytes);
    }

    @Override
    boolean equalsInternal(AsnPrimitive other)
    {
        if (!(other instanceof ByteStringValue))
        {
            return false;
        }

        return java.util.Arrays.equals(this.bytes, ((ByteStringValue)other).bytes);
    }

    @Override
	int encodedLength() {
		int count = this.bytes.length;
        return 1 + DerLengths.calculateBodyLength(count) + count;
    }
}
