package unnamed;

/**
 * Strings made of bytes, one char per byte (0..255).
 */
final class ByteStrings {
    private ByteStrings() {
    }

    static String fromBytes(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new String(chars);
    }
}
