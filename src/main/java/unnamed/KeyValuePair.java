/*
 * Holds a string key and a string value, set only through the constructor; the no-argument
 * constructor leaves both null, and there are no setters.
 */
package unnamed;

public class KeyValuePair extends AbstractPair {
    private String key;
    private String value;

    public KeyValuePair() {
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }
}
