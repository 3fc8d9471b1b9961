/*
 * Case-folds and compares text for the 26 ASCII letters only, leaving every other char as it is.
 * Both converters scan until the first char that needs changing: if there is none, the same String
 * instance comes back, otherwise one char array copy is made and the rest of it is converted in
 * place.
 */
package unnamed;

public final class AsciiCase {
  /**
   * The same reference or a length mismatch decides at once. Otherwise chars are compared
   * pairwise: equal chars pass, and a differing pair matches only when both give the same letter
   * index below 26. For 'Q' against 'q', (81|32)-97 = 16 on both sides.
   */
  public static boolean equalsIgnoreCase(CharSequence first, CharSequence second) {
    int size = first.length();
    if (first == second) {
      return true;
    }
    if (size != second.length()) {
      return false;
    }
    for (int i = 0; i < size; i++) {
      char firstChar = first.charAt(i);
      char secondChar = second.charAt(i);
      if (firstChar == secondChar) {
        continue;
      }
      int firstLowered = letterIndex(firstChar);
      // A single upper bound is enough because letterIndex wraps values below 'a' to large
      // numbers. For '0' (48), 48|32-97 = -49, which becomes 65487 and fails the >= 26 test.
      if (firstLowered >= 26 || firstLowered != letterIndex(secondChar)) {
        return false;
      }
    }
    return true;
  }

  public static String toUpperAscii(String string) {
    int size = string.length();

    for (int i = 0; i < size; i++) {
      if (isLowerAscii(string.charAt(i))) {

        char[] array = string.toCharArray();
        // The loop resumes at i because every char before it was already checked and needs no
        // change.
        for (; i < size; i++) {

          char current = array[i];
          if (isLowerAscii(current)) {
            // XOR 32 flips bit 5, for example 'a' (97) becomes 65.
            array[i] = (char) (current ^ 32);
          }
        }
        return String.valueOf(array);
      }
    }
    return string;
  }

  public static String toLowerAscii(String string) {
      int size = string.length();
      for (int i = 0; i < size; i++) {
          if (isUpperAscii(string.charAt(i))) {
              char[] array = string.toCharArray();
              for (; i < size; i++) {
                  char current = array[i];
                  if (isUpperAscii(current)) {
                      array[i] = (char) (current ^ 32);
                  }
              }
              return String.valueOf(array);
          }
      }
      return string;
  }

  private static int letterIndex(char firstChar) {
    // OR-ing bit 5 maps 'A'..'Z' onto 'a'..'z', so both cases give 0..25. The char cast turns a
    // negative difference into a large unsigned value.
    return (char) ((firstChar | 32) - 'a');
  }

  public static boolean isLowerAscii(char current) {
    return current >= 'a' && current <= 'z';
  }

  public static boolean isUpperAscii(char current) {
    return current >= 'A' && current <= 'Z';
  }
}
