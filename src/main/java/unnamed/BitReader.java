/*
 * Reads unsigned bit fields of 1 to 32 bits from a byte array, most significant bit of each byte
 * first, and can also overwrite bits in place. readBits, skipBits and putInt share one cursor made
 * of byteOffset and bitOffset, so each call picks up where the previous one stopped. reset swaps
 * in a new array and rewinds the cursor to zero.
 */
package unnamed;

/*
Lee bits de forma secuencial desde una matriz de bytes, empezando por el bit más significativo de cada byte.
 */

public final class BitReader {
    private byte[] bytes;
    private int byteOffset = 0;
    /**
     * Counts the bits already consumed in bytes[byteOffset], from 0 to 7; reaching 8 carries into
     * byteOffset.
     */
    private int bitOffset = 0;

    public BitReader(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Works in up to three stages: the unread tail of a partly used byte, then whole bytes, then
     * the leading bits of one more byte. Example: at bitOffset 3, readBits(7) takes 5 bits from
     * the current byte with mask 0x1F, then the top 2 bits of the next byte, which leaves
     * bitOffset at 2. A full 32-bit read can return a negative int.
     */
    public int readBits(int numBits) throws IllegalArgumentException {
        if (numBits <= 0 || numBits > 32 || numBits > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        } else {
            int result = 0;
            int firstByteBits;
            if (this.bitOffset > 0) {
                firstByteBits = 8 - this.bitOffset;
                int bitsToRead = Math.min(numBits, firstByteBits);
                int shift = firstByteBits - bitsToRead;
                // Subtraction binds tighter than the shifts, so this is (255 >> (8 - bitsToRead))
                // << shift: a run of bitsToRead ones placed just after the bits already consumed.
                int mask = 255 >> 8 - bitsToRead << shift;
                result = (this.bytes[this.byteOffset] & mask) >> shift;
                numBits -= bitsToRead;
                this.bitOffset += bitsToRead;
                if (this.bitOffset == 8) {
                    this.bitOffset = 0;
                    ++this.byteOffset;
                }
            }

            if (numBits > 0) {
                while (numBits >= 8) {
                    // The & 255 removes the sign extension of the byte before it is appended.
                    result = result << 8 | this.bytes[this.byteOffset] & 255;
                    numBits -= 8;
                    ++this.byteOffset;
                }

                if (numBits > 0) {
                    firstByteBits = 8 - numBits;
                    int mask = 255 >> firstByteBits << firstByteBits;
                    result = result << numBits | (this.bytes[this.byteOffset] & mask) >> firstByteBits;
                    // bitOffset is always 0 at this point, so it simply becomes numBits and cannot
                    // reach 8.
                    this.bitOffset += numBits;
                }
            }

            return result;
        }
    }

    public int bitsRemaining() {
        // Example: a 4-byte array at byteOffset 1 and bitOffset 3 gives 3 * 8 - 3 = 21.
        return (this.bytes.length - this.byteOffset) * 8 - this.bitOffset;
    }

    public int getBitOffset() {
        return this.bitOffset;
    }

    public int getBytePosition() {
        return this.byteOffset;
    }

    public void skipBits(int numBits) {
        // Turns the cursor into an absolute bit index, adds numBits, then splits the result back
        // into a byte and a bit offset, so bitOffset stays in 0..7 for non-negative totals.
        int bits = byteOffset * 8 + bitOffset + numBits;
        byteOffset = bits / 8;
        bitOffset = bits % 8;
    }

    /** Writes value's low numBits bits at the position, most significant first, and moves past them. */
    public void putInt(int value, int numBits) {
        for (int i = numBits - 1; i >= 0; i--) {
            // Picks the bit at the cursor, sets or clears it, and lets skipBits(1) carry into the
            // next byte after bit 7.
            int mask = 0x80 >> bitOffset;
            bytes[byteOffset] = (byte) (((value >> i) & 1) != 0 ? bytes[byteOffset] | mask : bytes[byteOffset] & ~mask);
            skipBits(1);
        }
    }

    public void reset(byte[] bytes) {
        this.bytes = bytes;
        byteOffset = 0;
        bitOffset = 0;
    }

}
