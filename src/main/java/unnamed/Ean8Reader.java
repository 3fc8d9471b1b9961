/*
 * Decodes the middle of an EAN-8 row: four digits, then the middle guard, then four more digits.
 * Each digit is appended to the result, and the method returns the row position just after the
 * last digit. Every digit is matched by the parent's decodeDigit, which fills the shared counters
 * array with the widths of that digit's bars and spaces.
 */
package unnamed;

public final class Ean8Reader extends OneDReader {
   private final int[] decodeMiddleCounters = new int[4];

   @Override
   protected int decodeMiddle(BitVector row, int[] startRange, StringBuilder result) throws NotFoundException {
      int[] counters = decodeMiddleCounters;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
      int end = row.getSize();
      int rowOffset = startRange[1];


      for(int x = 0; x < 4 && rowOffset < end; ++x) {
         // decodeDigit returns an index from 0 to 9, and adding 48 turns it into the ASCII digit,
         // so 7 becomes '7'.
         result.append((char)(OneDReader.decodeDigit(row, counters, rowOffset, OneDReader.DIGIT_PATTERNS) + 48));
         // Moving past a digit means adding up its four measured widths; this lands on the start
         // of the next digit.
         for(int rowOffset2 = 0; rowOffset2 < counters.length; rowOffset2++) {
            rowOffset += counters[rowOffset2];
         }
      }

      // The guard search begins where the left digits ended, and middleRange[1] marks the end of
      // the guard, where the right half starts.
      int[] middleRange = OneDReader.findGuardPattern(row, rowOffset, true, OneDReader.MIDDLE_PATTERN);
      rowOffset = middleRange[1];

      for(int x = 0; x < 4 && rowOffset < end; ++x) {
         result.append((char)(OneDReader.decodeDigit(row, counters, rowOffset, OneDReader.DIGIT_PATTERNS) + '0'));
         for(int rowOffset2 = 0; rowOffset2 < counters.length; rowOffset2++) {
            rowOffset += counters[rowOffset2];
         }
      }

      return rowOffset;
   }

   @Override
   BarcodeFormat getBarcodeFormat() {
      return BarcodeFormat.EAN_8;
   }
}
