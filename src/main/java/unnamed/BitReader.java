package unnamed;

/*
Lee bits de forma secuencial desde una matriz de bytes, empezando por el bit más significativo de cada byte.
 */

public final class BitReader {
    private final byte[] bytes;
    private int byteOffset = 0;
    private int bitOffset = 0;

    public BitReader(byte[] bytes) {
        this.bytes = bytes;
    }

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
                    result = result << 8 | this.bytes[this.byteOffset] & 255;
                    numBits -= 8;
                    ++this.byteOffset;
                }

                if (numBits > 0) {
                    firstByteBits = 8 - numBits;
                    int mask = 255 >> firstByteBits << firstByteBits;
                    result = result << numBits | (this.bytes[this.byteOffset] & mask) >> firstByteBits;
                    this.bitOffset += numBits;
                }
            }

            return result;
        }
    }

    public int bitsRemaining() {
        return (this.bytes.length - this.byteOffset) * 8 - this.bitOffset;
    }

    public int getBitOffset() {
        return this.bitOffset;
    }

    public int getBytePosition() {
        return this.byteOffset;
    }

}
