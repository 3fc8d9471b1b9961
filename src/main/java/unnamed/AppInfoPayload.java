/*
 * Collects fourteen text fields through setters only. Nothing in the class reads them back, and
 * any field that is never set stays null.
 */
package unnamed;

/**
 * The app and device details sent with a provider configuration.
 */
public class AppInfoPayload {
    private String customData;
    private String deviceId;
    private String platform;
    private String osVersion;
    private String cpuArch;
    private String deviceModel;
    private String deviceType;
    /**
     * Like every field here this is text, so a numeric density must be turned into a string before
     * it is set.
     */
    private String screenDensity;
    private String appName;
    private String packageName;
    private String sourceDir;
    private String apkDigest;
    private String versionName;
    /**
     * This is a String, while AppPackageInfo.getVersionCode returns an int, so a code of 42 has to
     * be passed as "42".
     */
    private String versionCode;

    /**
     * The setters store values as given, with no null or format check.
     */
    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setCpuArch(String cpuArch) {
        this.cpuArch = cpuArch;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setScreenDensity(String screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public void setApkDigest(String apkDigest) {
        this.apkDigest = apkDigest;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
