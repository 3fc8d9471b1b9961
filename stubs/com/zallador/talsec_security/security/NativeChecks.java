// Stand-in for the Talsec native security library (FullNatives' library, which can't be had): its device
// checks, run on what the host really shows (build properties, system properties, files, settings, installed
// packages), each finding sent as a message broadcast to the app's SecurityEventReceiver. The DSB native
// library's device-state checks (libdsb-sdk-native-lib) use the same host checks.
package com.zallador.talsec_security.security;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.SystemProperties;
import android.provider.Settings;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.SecurityEventReceiver;

public final class NativeChecks {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/app/Superuser.apk"};
    private static final String[] ROOT_PACKAGES = {"com.topjohnwu.magisk", "eu.chainfire.supersu",
            "com.noshufou.android.su", "com.koushikdutta.superuser"};
    private static final String[] HOOK_PACKAGES = {"de.robv.android.xposed.installer", "org.lsposed.manager",
            "com.saurik.substrate"};
    private static final String[] EMULATOR_FILES = {"/dev/qemu_pipe", "/dev/socket/qemud",
            "/system/lib/libc_malloc_debug_qemu.so", "/system/bin/qemu-props"};

    private NativeChecks() {
    }

    /** Runs every check and returns the names of the threats found. */
    public static List<String> run(Context context) {
        List<String> threats = new ArrayList<>();
        if (suFound() || insecureProperties() || anyPackageInstalled(context, ROOT_PACKAGES)) {
            threats.add("root");
        }
        if (isEmulator()) {
            threats.add("emulator");
        }
        if (Debug.isDebuggerConnected()
                || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            threats.add("debugger");
        }
        if (hookingPackageInstalled(context)) {
            threats.add("hooks");
        }
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            threats.add("developerMode");
        }
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0) {
            threats.add("adbEnabled");
        }
        return threats;
    }

    /** Runs the checks and sends each threat found to the app's receiver. */
    public static void report(Context context) {
        for (String threat : run(context)) {
            context.sendBroadcast(new Intent(SecurityEventReceiver.FILTER_ACTION)
                    .setPackage(context.getPackageName())
                    .putExtra(SecurityEventReceiver.EXTRA_MESSAGE, threat));
        }
    }

    /** An su binary on a fixed root path or on PATH. */
    public static boolean suFound() {
        return anyFileExists(SU_PATHS) || suOnPath();
    }

    /** Test-keys build, ro.secure off or ro.debuggable on. */
    public static boolean insecureProperties() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys") || "0".equals(property("ro.secure"))
                || "1".equals(property("ro.debuggable"));
    }

    /** A root manager or hooking framework package installed. */
    public static boolean rootOrHookPackageInstalled(Context context) {
        return anyPackageInstalled(context, ROOT_PACKAGES) || hookingPackageInstalled(context);
    }

    private static boolean hookingPackageInstalled(Context context) {
        return anyPackageInstalled(context, HOOK_PACKAGES);
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator") || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk") || "1".equals(property("ro.kernel.qemu"))
                || anyFileExists(EMULATOR_FILES);
    }

    /** Whether an su binary is in one of the PATH directories. */
    public static boolean suOnPath() {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(":")) {
                if (!dir.isEmpty() && new File(dir, "su").exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String property(String name) {
        return SystemProperties.get(name, "");
    }

    public static boolean anyFileExists(String... paths) {
        for (String path : paths) {
            if (path != null && new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyPackageInstalled(Context context, String... packages) {
        for (String name : packages) {
            try {
                context.getPackageManager().getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
