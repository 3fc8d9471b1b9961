/*
 * A holder for the device fields shared by every DSB event, which can be copied into a new state
 * or set all at once.
 */
package unnamed;

/**
 * The device details every DSB event carries; subclasses add the event's own fields.
 */
public class BaseState {
    private String deviceId;
    private String platform;
    private String osVersion;
    private String deviceModel;
    private String packageName;

    public BaseState() {
    }

    /**
     * Copies all five fields, so a subclass can start from another event's device details.
     */
    public BaseState(BaseState state) {
        this.deviceId = state.deviceId;
        this.platform = state.platform;
        this.osVersion = state.osVersion;
        this.deviceModel = state.deviceModel;
        this.packageName = state.packageName;
    }

    /**
     * Package-private, so only code in this package can fill in the device details.
     */
    void setCommonInfo(String deviceId, String platform, String osVersion, String deviceModel, String packageName) {
        this.deviceId = deviceId;
        this.platform = platform;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.packageName = packageName;
    }
}
