/*
 * Three id sources, each carrying a fixed string code from 0 to 2 in value.
 */
package unnamed;

public enum DeviceIdSource {
    RANDOM("0"),
    WVUUID("1"),
    HARDWARE("2");

    public final String value;

    DeviceIdSource(String v) {
        value = v;
    }
}
