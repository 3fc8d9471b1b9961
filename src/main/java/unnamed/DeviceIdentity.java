package unnamed;

/**
 * A mobile id and where it came from (type is a DeviceIdSource value).
 */
public class DeviceIdentity {
    public final String type;
    public final String value;

    public DeviceIdentity(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
