/*
 * Holds public string constants, each produced once during class initialization by calling
 * StringDecoder on a literal: PREFIX through decodeString, and every other element through toBytes
 * followed by decodeKey. The values are grouped into five single keys, six filled arrays and one
 * empty array. Nothing in the class does any work once initialization has finished.
 */
package unnamed;

/**
 * Encoded strings used in the app, decoded at runtime.
 */
public final class StringConstants {

    /**
     * Static initializers run in the order written, so this is the first StringDecoder call made
     * when the class initializes; an exception from any of these calls surfaces as
     * ExceptionInInitializerError, and later accesses to the class then fail.
     */
    public static final String PREFIX = StringDecoder.decodeString("");

    /**
     * Each key is decoded from its own literal alone; no key depends on PREFIX or on any other
     * key.
     */
    public static final String KEY_B = StringDecoder.decodeKey(StringDecoder.toBytes(""));
    public static final String KEY_C = StringDecoder.decodeKey(StringDecoder.toBytes(""));
    public static final String KEY_D = StringDecoder.decodeKey(StringDecoder.toBytes(""));
    public static final String KEY_E = StringDecoder.decodeKey(StringDecoder.toBytes(""));
    public static final String KEY_F = StringDecoder.decodeKey(StringDecoder.toBytes(""));

    /**
     * Three entries; the array's length and element order are set here at initialization, so a
     * caller reading by index gets the position written here.
     */
    public static final String[] SMALL_KEYS_G = {
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes(""))
    };

    /**
     * Three entries, built the same way as SMALL_KEYS_G.
     */
    public static final String[] SMALL_KEYS_H = {
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes(""))
    };

    /**
     * Six entries, in the order written.
     */
    public static final String[] KEYS_I = {
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes(""))
    };

    /**
     * Sixteen entries, in the order written.
     */
    public static final String[] KEYS_J = {
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes(""))
    };

    /**
     * Twelve entries, in the order written.
     */
    public static final String[] KEYS_K = {
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes(""))
    };

    /**
     * Fifty-four entries, the largest group; all of them are decoded before the class finishes
     * initializing.
     */
    public static final String[] KEYS_L = {
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes("")),
        StringDecoder.decodeKey(StringDecoder.toBytes(""))
    };

    // Empty string array
    public static final String[] EMPTY_KEYS = new String[0];
}
