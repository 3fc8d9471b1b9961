package unnamed;

/**
 * The decoder the code's hidden strings go through. It is only the type its callers need: it decodes nothing,
 * so each value stays in its hidden (hex) form, the same on the sending and the receiving side.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String parse(String hidden) {
        return hidden;
    }

    public static String parseHex(String hidden) {
        return hidden;
    }

    public static String decode(String hidden) {
        return hidden;
    }

    public static String decodeRaw(String hidden) {
        return hidden;
    }

    public static String decodeParsed(String hidden) {
        return hidden;
    }

    public static String toBytes(String hidden) {
        return hidden;
    }

    public static String hexToBytes(String hidden) {
        return hidden;
    }

    public static String decodeBytes(String hidden) {
        return hidden;
    }

    public static String decodeKey(String hidden) {
        return hidden;
    }

    public static String decodeString(String hidden) {
        return hidden;
    }
}
