package unnamed;

import java.util.Arrays;

/**
 * A simple bitfield.
 */
public final class BitVector implements Cloneable {
  private int[] words;
  private int size;

  public BitVector() {
    size = 0;
    words = new int[1];
  }

  /**
   * Creates an empty {@code BitVector} with {@code size} bits.
   */
  public BitVector(int size) {
    this.size = size;
    words = newWords(size);
  }

  private static int[] newWords(int size) {
    // Rounds up to whole words: 33 bits need 2 words, and 0 bits need none.
    return new int[(size + 31) / 32];
  }

  /**
   * Shares the given array without copying; clone() is what copies it.
   */
  BitVector(int[] words, int size) {
    this.words = words;
    this.size = size;
  }

  @Override
  public BitVector clone() {
    return new BitVector(words.clone(), size);
  }

  /**
   * Returns true if the bit at {@code index} is set.
   */
  public boolean get(int index) {
    // index / 32 picks the word and index & 0x1f the bit: index 37 is word 1, bit 5. Bits past
    // size are readable up to the word end.
    return (words[index / 32] & (1 << (index & 0x1f))) != 0;
  }

  /**
   * Returns the words that represent the bitset.
   */
  public int[] getWords() {
    // Returns the internal array, so writes to it change this vector.
    return words;
  }

  /**
   * Returns the number of bits in the bitmap that is either set or unset.
   */
  public int getSize() {
    return size;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, including padding words, so equal vectors hash alike.
    int value = size;
    value = 31 * value + Arrays.hashCode(words);
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitVector)) {
      return false;
    }
    BitVector that = (BitVector) o;
    return this.size == that.size && Arrays.equals(this.words, that.words);
  }

  /**
   * Sets all bits to 0.
   */
  public void clear() {
    // Only the bits are cleared; size is unchanged.
    for (int i = 0, length = words.length; i < length; i++) {
      words[i] = 0;
    }
  }

  /**
   * Sets the bit at position {@code index}.
   */
  public void set(int index) {
    words[index / 32] |= 1 << (index & 0x1f);
  }

  /**
   * Sets the word that holds bit {@code i} to {@code word} ({@code 32} bits).
   */
  public void setWord(int i, int word) {
    // Takes a bit index, not a word index: setWord(40, w) replaces word 1, which holds bits 32 to
    // 63.
    words[i / 32] = word;
  }

  /**
   * Returns the index of the first set bit starting at {@code index}. If there is no set bit from
   * {@code index} to the size of the bitmap, then {@link #getSize} is returned.
   *
   * <p>For example, the following calculates the number of bits set in the bitmap:
   * <pre>{@code
   *   int bitCount = 0;
   *   for (int i = bitVector.nextSetBit(0); i < bitVector.getSize(); i = bitVector.nextSetBit(i + 1)) {
   *     bitCount++;
   *   }
   * }</pre>
   *
   * @param index If {@code index} is greater than or equals to {@link #getSize}, then
   *     {@link #getSize} is returned.
   */
  public int nextSetBit(int index) {
    if (index >= size) {
      /*
       * Handled separately so that words[index / 32] is never read
       * beyond the last word.
       */
      return size;
    }
    int i = index / 32;
    // -(1 << k) clears the bits below k. For k = 5 the mask is 0xFFFFFFE0, so the search starts at
    // index.
    int word = words[i] & -(1 << (index & 0x1f));

    while (word == 0) {
      i++;
      if (i == words.length) {
        return size;
      }
      word = words[i];
    }

    // i << 5 is i * 32. The min clamps a bit found in the last word's padding past size.
    return Math.min((i << 5) + Integer.numberOfTrailingZeros(word), size);
  }

  /**
   * Returns the index of the first cleared bit starting at {@code index}. If there is no cleared
   * bit from {@code index} to the size of the bitmap, then {@link #getSize} is returned.
   *
   * @param index If {@code index} is greater than or equals to {@link #getSize} then
   *     {@link #getSize} is returned.
   */
  public int nextClearBit(int index) {
    if (index >= size) {
      /*
       * Handled separately so that words[index / 32] is never read
       * beyond the last word.
       */
      return size;
    }
    int i = index / 32;
    // Inverting turns padding past size into ones. The min below then returns size when no clear
    // bit lies inside.
    int word = ~words[i] & -(1 << (index & 0x1f));

    while (word == 0) {
      i++;
      if (i == words.length) {
        return size;
      }
      word = ~words[i];
    }

    return Math.min((i << 5) + Integer.numberOfTrailingZeros(word), size);
  }

  /**
   * Checks if the given range from {@code start} (inclusive) to {@code end} (exclusive) is equal to
   * the given value.
   */
	public boolean rangeEquals(int start, int end, boolean value) {
		if (end < start || start < 0 || end > size) {
			throw new IllegalArgumentException();
		}
		if (end == start) {
			return true; // empty range matches
		}
		// With start 3 and end 10, end becomes 9, and the mask covers bits 3 to 9 of word 0.
		end--; // will be easier to treat this as the last actually set bit -- inclusive
		int firstInt = start / 32;
		int lastInt = end / 32;
		for (int i = firstInt; i <= lastInt; i++) {
			int firstBit = i > firstInt ? 0 : start & 0x1F;
			int lastBit = i < lastInt ? 31 : end & 0x1F;
			int mask;
			if (firstBit == 0 && lastBit == 31) {
				mask = -1;
			} else {
				mask = 0;
				for (int j = firstBit; j <= lastBit; j++) {
					mask |= 1 << j;
				}
			}

			// Return false if we're looking for 1s and the masked bits[i] isn't all 1s (that is,
			// equals the mask, or we're looking for 0s and the masked portion is not all 0s
			if ((words[i] & mask) != (value ? mask : 0)) {
				return false;
			}
		}
		return true;
	}

  /**
   * Reverses all bits.
   */
	public void reverse() {
		int[] newBits = new int[words.length];
		// reverse all int's first
		int len = (size - 1) / 32;
		int oldBitsLen = len + 1;
		for (int i = 0; i < oldBitsLen; i++) {
			long x = words[i];
			// Swaps single bits, then pairs, nibbles, bytes and halves, reversing 32 bits. The
			// masks keep the low 32 bits and the cast drops the rest.
			x = ((x >> 1) & 0x55555555L) | ((x & 0x55555555L) << 1);
			x = ((x >> 2) & 0x33333333L) | ((x & 0x33333333L) << 2);
			x = ((x >> 4) & 0x0f0f0f0fL) | ((x & 0x0f0f0f0fL) << 4);
			x = ((x >> 8) & 0x00ff00ffL) | ((x & 0x00ff00ffL) << 8);
			x = ((x >> 16) & 0x0000ffffL) | ((x & 0x0000ffffL) << 16);
			newBits[len - i] = (int) x;
		}
		// now correct the int's if the bit size isn't a multiple of 32
		if (size != oldBitsLen * 32) {
			// After word reversal the used bits sit at the high end and are shifted down. For size
			// 40 the offset is 24.
			int leftOffset = oldBitsLen * 32 - size;
			int currentInt = newBits[0] >>> leftOffset;
			for (int i = 1; i < oldBitsLen; i++) {
				int nextInt = newBits[i];
				currentInt |= nextInt << (32 - leftOffset);
				newBits[i - 1] = currentInt;
				currentInt = nextInt >>> leftOffset;
			}
			newBits[oldBitsLen - 1] = currentInt;
		}
		words = newBits;
	}

  @Override public String toString() {
    // A space precedes every group of 8 bits, so non-empty output starts with a space.
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
