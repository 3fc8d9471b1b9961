package unnamed;

/** Compares a value with a hidden string; the hidden form is not decoded (see StringDecoder). */
public final class StringEquals {
    private StringEquals() {
    }

    public static boolean matches(String hidden, String value) {
        return StringDecoder.decodeRaw(hidden).equals(value);
    }
}
