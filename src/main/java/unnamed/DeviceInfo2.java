package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The device description posted to the DSB server for a device id, and the id it answers (JSON).
 */
public class DeviceInfo2 {
    private String id = "";
    private List<String> deviceIds = new ArrayList<>();
    private String serial;
    private String model;
    private String brand;
    private String hardware;
    private String display;
    private String androidId;
    private String osVersion;

    public String getId() {
        return id == null ? "" : id;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getHardware() {
        return hardware;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
