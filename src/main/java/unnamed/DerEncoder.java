/*
 * Writes ASN.1 tag, length and content octets to a wrapped OutputStream, using the short or long
 * forms that DER defines. Most single bytes go through writeByte, so a subclass can filter them by
 * overriding that one method. writeEncoded and writeTagged each write a tag, then the length of
 * the contents, then the contents. writeObject hands this encoder to the object's config. writeSet
 * encodes through a wrapper on the same stream that drops the first byte passed to writeByte.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DerEncoder
{
    private OutputStream out;

    public DerEncoder(
            OutputStream out)
    {
        this.out = out;
    }

    DerEncoder newDerStream()
    {
        return new DerSubEncoder(out);
    }

    /**
     * Lengths up to 127 take one byte. Larger ones take a count byte with the high bit set, then
     * the length big-endian. For 300: 300>>>8 is 1, so size becomes 2, and the next shift gives 0,
     * which ends the loop. The output is 0x82, then 300>>8 = 0x01, then 300 = 0x2C.
     */
    void writeLength(int length) throws IOException
    {
        if (length > 127)
        {
            int size = 1;
            int val = length;

            while ((val >>>= 8) != 0)
            {
                size++;
            }

            writeByte((byte)(size | 0x80));

            for (int i = (size - 1) * 8; i >= 0; i -= 8)
            {
                writeByte((byte)(length >> i));
            }
        }
        else
        {
            writeByte((byte)length);
        }
    }

    DerEncoder newBerStream()
    {
        return new BerSubEncoder(out);
    }

    void writeByte(
            int b)
            throws IOException
    {
        out.write(b);
    }

    /**
     * Tag numbers below 31 fit in the identifier byte. Larger ones set its low five bits to 0x1f
     * and follow it with base-128 digits, most significant first, with the high bit set on every
     * digit but the last. The five-byte stack holds 35 bits, enough for any int.
     */
    void writeTag(
            int flags,
            int tagNo)
            throws IOException
    {
        if (tagNo < 31)
        {
            writeByte(flags | tagNo);
        }
        else
        {
            writeByte(flags | 0x1f);
            if (tagNo < 128)
            {
                writeByte(tagNo);
            }
            else
            {
                byte[] stack = new byte[5];
                int pos = stack.length;

                // The digits are filled from the end of the buffer backwards. For 200: the last
                // slot gets 200&0x7F = 0x48, the shift leaves 1, and 1|0x80 = 0x81 goes before it.
                // The bytes written are 0x81 0x48.
                stack[--pos] = (byte)(tagNo & 0x7F);

                do
                {
                    tagNo >>= 7;
                    stack[--pos] = (byte)((tagNo & 0x7F) | 0x80);
                }
                while (tagNo > 127);

                writeBytesRange(stack, pos, stack.length - pos);
            }
        }
    }

    void writeEncoded(
            int flags,
            int tagNo,
            byte[] bytes) throws IOException
    {
        writeTag(flags, tagNo);
        writeLength(bytes.length);
        writeBytes(bytes);
    }

    /**
     * The tag is written as one raw byte, so only tags that fit one identifier octet can be
     * written this way.
     */
    void writeTagged(
            int tag,
            byte[] bytes)
            throws IOException
    {
        writeByte(tag);
        writeLength(bytes.length);
        writeBytes(bytes);
    }

    /**
     * Write out an object representing a single item.
     */
    public void writeObject(
            EncodableObject obj)
            throws IOException
    {
        // Null is reported as an IOException, so callers handle it like any other write failure.
        if (obj == null)
        {
            throw new IOException("null object detected");
        }

        obj.getConfig().encode(this);
    }

    void writeSet(
            AsnPrimitive obj)
            throws IOException
    {
        if (obj == null)
        {
            throw new IOException("null object detected");
        }
        // The wrapper shares this stream. Only writeByte is filtered, so bytes written with
        // writeBytes or writeBytesRange still pass through.
        obj.encode(new DerEncoder.SkipFirstByteStream(out));
    }

    void writeBytes(
            byte[] bytes)
            throws IOException
    {
        out.write(bytes);
    }

    void writeBytesRange(
            byte[] bytes,
            int off,
            int len)
            throws IOException
    {
        out.write(bytes, off, len);
    }

    /**
     * A fresh instance is made per writeSet call, so each call drops exactly one writeByte byte.
     */
    private class SkipFirstByteStream
            extends DerEncoder
    {
        private boolean skip = true;

        public SkipFirstByteStream(
                OutputStream out)
        {
            super(out);
        }

        @Override
        public void writeByte(
                int b)
                throws IOException
        {
            if (skip)
            {
                skip = false;
            }
            else
            {
                super.writeByte(b);
            }
        }
    }
}
