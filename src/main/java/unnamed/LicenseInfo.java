package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * The device-protector settings of the cached licence; without a licence every list is empty and
 * the emulator flag is off.
 */
public class LicenseInfo {
    private final String[] hardwareNames;
    private final boolean emulatorFlag;
    private final String[] emulatorPaths;
    private final Map<String, String> emulatorProperties;

    public LicenseInfo() {
        this.hardwareNames = new String[0];
        this.emulatorFlag = false;
        this.emulatorPaths = new String[0];
        this.emulatorProperties = Collections.emptyMap();
    }

    public LicenseInfo(LicenseResult license) {
        this.hardwareNames = license.getHardwareNames() != null ? license.getHardwareNames() : new String[0];
        this.emulatorFlag = license.getEmulatorFlag();
        this.emulatorPaths = license.getEmulatorPaths() != null ? license.getEmulatorPaths() : new String[0];
        this.emulatorProperties = license.getEmulatorProperties() != null ? license.getEmulatorProperties() : Collections.<String, String>emptyMap();
    }

    public String[] getHardwareNames() {
        return hardwareNames;
    }

    public boolean getEmulatorFlag() {
        return emulatorFlag;
    }

    public String[] getEmulatorPaths() {
        return emulatorPaths;
    }

    public Map<String, String> getEmulatorProperties() {
        return emulatorProperties;
    }

    /**
     * The extra su paths for the root check; the licence result carries none.
     */
    public String[] getRootCheckSettings() {
        return new String[0];
    }
}
