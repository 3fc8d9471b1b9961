/*
 * Flutter plugin that reports app and device details over the method channel "bc_device_plugin".
 * Attaching to the engine stores the application context and registers this object as the
 * channel's handler. Detaching unregisters it and clears both fields, so method calls rely on the
 * plugin being attached. The only handled method, "getAll", gathers package data, build constants,
 * emulator checks, a network address, the signing certificate and system features into one map;
 * other names get notImplemented.
 */
package unnamed;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DeviceInfoPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    /**
     * Application context from the engine binding; it is null before attach and after detach, and
     * getSystemFeatures, getSigningCertificate, getDeviceUuid and onMethodCall all dereference it.
     */
    private Context context;
    private MethodChannel channel;

    // First non-loopback IPv4 address, or 127.0.0.1 if none is found.
    private String getLocalIpAddress() {
        try {
            // Any exception thrown while enumerating ends the search and yields the fallback.
            // Interfaces and their addresses are tried in enumeration order, so the first match
            // wins.
            Iterator interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (interfaces.hasNext()) {
                for (InetAddress address : Collections.list(((NetworkInterface)interfaces.next()).getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        String hostAddress = address.getHostAddress();
                        // 58 is ':', which only IPv6 addresses contain
                        if (hostAddress.indexOf(58) < 0) {
                            return hostAddress;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "127.0.0.1";
    }

    private String[] getSystemFeatures() {
        PackageManager packageManager = this.context.getPackageManager();
        FeatureInfo[] features = packageManager.getSystemAvailableFeatures();
        // A null feature array becomes an empty one, so callers always get an array.
        if (features == null) {
            return new String[0];
        } else {
            String[] names = new String[features.length];

            for(int index = 0; index < features.length; ++index) {
                names[index] = features[index].name;
            }

            return names;
        }
    }

    /**
     * Returns the strings "true" or "false", not a boolean. Checks run in turn and any emulator
     * marker returns "false". BRAND and DEVICE must both start with "generic" to fail the first
     * check. FINGERPRINT, HARDWARE, MODEL, MANUFACTURER and PRODUCT each fail on a single prefix
     * or substring match. Only a device passing every check yields "true".
     */
    private String isPhysicalDevice() {
        if (!Build.BRAND.startsWith("generic") || !Build.DEVICE.startsWith("generic")) {
            String buildValue = Build.FINGERPRINT;
            if (!buildValue.startsWith("generic") && !buildValue.startsWith("unknown")) {
                buildValue = Build.HARDWARE;
                if (!buildValue.contains("goldfish") && !buildValue.contains("ranchu")) {
                    buildValue = Build.MODEL;
                    if (!buildValue.contains("google_sdk") && !buildValue.contains("Emulator") && !buildValue.contains("Android SDK built for x86") && !Build.MANUFACTURER.contains("Genymotion")) {
                        buildValue = Build.PRODUCT;
                        if (!buildValue.contains("sdk_google") && !buildValue.contains("google_sdk") && !buildValue.contains("sdk") && !buildValue.contains("sdk_x86") && !buildValue.contains("vbox86p") && !buildValue.contains("emulator") && !buildValue.contains("simulator")) {
                            return "true";
                        } else {
                            return "false";
                        }
                    } else {
                        return "false";
                    }
                } else {
                    return "false";
                }
            } else {
                return "false";
            }
        } else {
            return "false";
        }
    }

    /**
     * Returns the encoded bytes of the first signer's certificate, or null when the package has no
     * signers or cannot be found.
     */
    public byte[] getSigningCertificate() {
        PackageManager packageManager = this.context.getPackageManager();

        byte[] certificate;
        try {
            Signature[] signatures;
            // API 28 and below read the signatures field; later versions read the APK content
            // signers from signingInfo.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                signatures = packageManager.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
                if (signatures.length == 0) {
                    return null;
                } else {
                    certificate = signatures[0].toByteArray();
                }
            } else {
                signatures = packageManager.getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                if (signatures.length == 0) {
                    return null;
                } else {
                    certificate = signatures[0].toByteArray();
                }
            }

            return certificate;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.context = binding.getApplicationContext();
        this.channel = new MethodChannel(binding.getBinaryMessenger(), "bc_device_plugin");
        this.channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        this.channel.setMethodCallHandler((MethodChannel.MethodCallHandler)null);
        this.channel = null;
        this.context = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Logs every incoming method name before dispatch.
        Log.d("[BcDevicePlugin]", call.method + "() api call ");

        try {
            if (call.method.equals("getAll")) {
                PackageManager packageManager = this.context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
                // Most values are strings: version code and SDK level are stringified, and
                // isPhysicalDevice is "true" or "false". The signature entry is a byte array or
                // null, and system features are a list of names.
                Map info = new HashMap();
                info.put("appName", packageInfo.applicationInfo.loadLabel(packageManager).toString());
                info.put("appPackageName", this.context.getPackageName());
                info.put("appVersion", packageInfo.versionName);
                info.put("appBuildNumber", String.valueOf(getVersionCode(packageInfo)));
                info.put("isPhysicalDevice", this.isPhysicalDevice());
                info.put("deviceUUID", this.getDeviceUuid());
                info.put("deviceVersion", Build.VERSION.RELEASE);
                info.put("deviceSdk", String.valueOf(Build.VERSION.SDK_INT));
                info.put("deviceBrand", Build.BRAND);
                info.put("deviceManufacturer", Build.MANUFACTURER);
                info.put("deviceModel", Build.MODEL);
                info.put("deviceIpAddress", this.getLocalIpAddress());
                // Holds the raw certificate bytes from getSigningCertificate; no digest is
                // computed here.
                info.put("androidSHA256Signature", this.getSigningCertificate());
                info.put("deviceSystemFeatures", Arrays.asList(this.getSystemFeatures()));
                info.put("deviceBaseOS", Build.VERSION.BASE_OS);
                result.success(info);
            } else {
                result.notImplemented();
            }

        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is reported as a channel error; other exceptions thrown while
            // building the map propagate out of onMethodCall.
            result.error("Name not found", e.getMessage(), (Object)null);
        }
    }

    /**
     * The setting is passed through unchanged as deviceUUID; nothing is generated or cached here.
     */
    private String getDeviceUuid() {
        return android.provider.Settings.Secure.getString(this.context.getContentResolver(), "android_id");
    }

    /**
     * API 28 and later return the full long version code; older versions use the int versionCode
     * field, widened to long.
     */
    private static long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo.getLongVersionCode();
        }
        return packageInfo.versionCode;
    }
}
