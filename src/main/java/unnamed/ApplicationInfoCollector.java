/*
 * Fills one AppInfoPayload with device details and details of the app's own package. It reads the
 * device id, platform, OS version, CPU architecture, model, type and screen density from device
 * helpers. It then takes the label, package name, APK path, APK digest and version fields from the
 * PackageManager entry. A NameNotFoundException is logged and the partly filled payload is still
 * returned.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class ApplicationInfoCollector {
    private Context context;
    private Object logTag = this;

    public ApplicationInfoCollector(Context context) {
        this.context = context;
    }

    public AppInfoPayload collectAppInfo() {
        AppInfoPayload appInfo = new AppInfoPayload();

        try {
            appInfo.setCustomData("");
            appInfo.setDeviceId(DeviceIdManager.getInstance(context).getDeviceId());
            appInfo.setPlatform("Android");
            appInfo.setOsVersion(Build.VERSION.RELEASE);
            DeviceInfo.getInstance(context);
            appInfo.setCpuArch(DeviceInfo.getCpuArch());
            appInfo.setDeviceModel(DeviceInfo.getDeviceModel());
            appInfo.setDeviceType(DeviceInfo.getInstance(context).getDeviceType());
            appInfo.setScreenDensity(DeviceInfo.getScaledDensity(context));

            PackageManager packageManager = context.getPackageManager();
            // Flag 0 asks for only the base package info, which is all the fields below need.
            PackageInfo pInfo = packageManager.getPackageInfo(context.getApplicationInfo().packageName, 0);

            // If the lookup above throws, this and every later setter is skipped, so those fields
            // keep the payload's defaults.
            appInfo.setAppName(pInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
            appInfo.setPackageName(pInfo.applicationInfo.packageName);
            appInfo.setSourceDir(pInfo.applicationInfo.sourceDir);
            appInfo.setApkDigest(FileDigests.digest(pInfo.applicationInfo.sourceDir));

            String versionName = pInfo.versionName;
            // versionName may be absent from the manifest, so null becomes an empty string.
            appInfo.setVersionName(versionName == null ? "" : versionName);

            String versionCode = String.valueOf(pInfo.versionCode);
            appInfo.setVersionCode(versionCode == null ? "" : versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The error is only logged; the caller gets the payload either way and must check
            // fields for emptiness.
            Logger.getInstance().log(logTag, "", "EVENT",
                    CallerInspector.getCallerMethodName(2),
                    "Error getting application information: " +
                            e.getMessage(),
                    true);
        }

        return appInfo;
    }
}
