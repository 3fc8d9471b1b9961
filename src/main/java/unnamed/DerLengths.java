package unnamed;

/**
 * Sizes of DER length fields.
 */
final class DerLengths {
    private DerLengths() {
    }

    /**
     * Octets the length field for a body of length bytes takes: 1 up to 127, else 1 plus the
     * bytes of the length itself (200 takes 2, 300 takes 3).
     */
    static int calculateBodyLength(int length) {
        int count = 1;
        if (length > 127) {
            int val = length;
            do {
                count++;
            } while ((val >>>= 8) != 0);
        }
        return count;
    }
}
