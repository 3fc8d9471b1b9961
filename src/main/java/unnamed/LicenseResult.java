package unnamed;

import java.util.Map;

/**
 * The licence the DSB server sends (JSON, read with Gson): its state, its payload and validity, and
 * the device-protector settings it carries.
 */
public class LicenseResult {
    private LicenseStatus status;
    private String payload;
    private Long validitySeconds;
    private LicenseStatus error;
    private String[] hardwareNames;
    private boolean emulatorFlag;
    private String[] emulatorPaths;
    private Map<String, String> emulatorProperties;

    public LicenseStatus getStatus() {
        return status;
    }

    public String getPayload() {
        return payload;
    }

    public Long getValiditySeconds() {
        return validitySeconds == null ? Long.valueOf(0) : validitySeconds;
    }

    public LicenseStatus getError() {
        return error;
    }

    String[] getHardwareNames() {
        return hardwareNames;
    }

    boolean getEmulatorFlag() {
        return emulatorFlag;
    }

    String[] getEmulatorPaths() {
        return emulatorPaths;
    }

    Map<String, String> getEmulatorProperties() {
        return emulatorProperties;
    }
}
