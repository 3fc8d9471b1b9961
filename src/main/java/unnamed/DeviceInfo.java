/*
 * Gathers device facts for the SDK. Static helpers read build, display and system properties
 * directly. The lazily created singleton holds a Context and config-driven root and emulator
 * checkers, and it reads secure settings through that Context. A settings lookup that finds no
 * value prints the stack trace and reports false.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

@SuppressLint("NewApi")
public class DeviceInfo {
    private static DeviceInfo instance;
    private Context context;
    private LicenseInfo appSettings;
    private RootChecker securityChecker;
    private EmulatorChecker emulatorChecker;

    /**
     * The config must be loaded first because both checkers are built from it.
     */
    private DeviceInfo(Context context) {
        this.context = context;
        appSettings = SdkManager.getInstance(context).getConfig();
        securityChecker = new RootChecker(context, appSettings.getRootCheckSettings());
        emulatorChecker = new EmulatorChecker(context, appSettings);
    }


    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // For example, manufacturer "Maker" with model "Maker Z1" returns "Maker Z1", and with
        // model "Z1" it also returns "Maker Z1".
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return String.format("%s %s", manufacturer, model);
        }
    }


    public static String getScaledDensity(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Without a window manager, the metrics stay as newly constructed.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }

        float scaledDensity = metrics.scaledDensity;

        return String.valueOf(scaledDensity);
    }

    public static String getCpuArch() {
        String arch = System.getProperty("os.arch");

        // A missing property gives an empty string, never null.
        return (arch == null ? "" : arch);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Only the first caller's
     * Context is kept, and later contexts are ignored.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }

        return instance;
    }

    public boolean isUnknownSourcesEnabled() {

        try {
            int enabled =
                    Settings.Secure.getInt(context.getContentResolver(),
                            Settings.Secure.INSTALL_NON_MARKET_APPS);
            // Only the value 1 counts as enabled; any other stored value returns false.
            if (enabled == 0x1) {
                return true;
            }
        } catch (Settings.SettingNotFoundException exc) {
            exc.printStackTrace();
        }

        return false;
    }

    public String getDeviceType() {
        Configuration config = context.getResources().getConfiguration();

        int layout = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // LARGE and XLARGE sizes report Tablet; SMALL, NORMAL and an undefined size report Phone.
        return (layout >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Phone");
    }

    public boolean isRooted() {
        return securityChecker.isRooted();
    }

    public boolean isEmulator() {
        return emulatorChecker.isEmulator();
    }

    @SuppressLint("InlinedApi")
    public boolean isAdbEnabled() {
        try {
            // As above, only 1 means enabled.
            if (Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Global.ADB_ENABLED) == 0x1) {
                return true;
            }
        } catch (Settings.SettingNotFoundException exc) {
            exc.printStackTrace();
        }

        return false;
    }
}
