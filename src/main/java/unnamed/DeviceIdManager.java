/*
 * Obtains a device identifier from a backend by sending a snapshot of the device's hardware and
 * telephony identifiers. Any stored or received reply is checked against a fresh snapshot of the
 * same device. createFetchTask returns a Runnable that posts the snapshot, validates the reply
 * through resolveDeviceInfo, saves it and caches the result. getDeviceId reads the cache or, on
 * its first call, the stored reply. Failures are logged, and for the fetch task they are also
 * passed to the registered listener.
 */
package unnamed;

import com.google.gson.Gson;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class DeviceIdManager {
    private Context context;

    private DeviceIdStore deviceIdStore;

    private int sdkVersion;

    /**
     * Created lazily by the synchronized getInstance; the Context passed on the first call is kept
     * for every later call.
     */
    private static DeviceIdManager instance;

    private Object lock = this;

    private ActivationListener listener = null;

    private DeviceInfo2 cachedDeviceInfo = null;

    @SuppressLint({"MissingPermission", "NewApi"})
    private List<String> getDeviceIds() {

        List<String> deviceIds = new ArrayList<>();

        // Telephony identifiers are read only with READ_PHONE_STATE and below Android 10.
        // Otherwise the list stays empty, which matchesDeviceInfo then compares as a size of zero.
        if (ContextUtils.hasPermission(this.context, "android.permission.READ_PHONE_STATE") && this.sdkVersion < Build.VERSION_CODES.Q) {

            TelephonyManager telephonyManager = (TelephonyManager) this.context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            // From Android 6, one identifier is added per phone slot, using getImei from Android 8
            // on. For example, a dual-SIM device on Android 9 yields two IMEI entries.
            if (sdkVersion >= Build.VERSION_CODES.M) {
                for (int i = 0; i < telephonyManager.getPhoneCount(); i++) {
                    deviceIds.add(sdkVersion >= Build.VERSION_CODES.O ? telephonyManager.getImei(i) : telephonyManager.getDeviceId(i));
                }
            } else {
                deviceIds.add(sdkVersion >= Build.VERSION_CODES.O ? telephonyManager.getImei() : telephonyManager.getDeviceId());
            }
        }
        return deviceIds;
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    private String getSerial() {

        // Uses the same permission and version gate as getDeviceIds; without it the serial is the
        // empty string.
        return (ContextUtils.hasPermission(context, "android.permission.READ_PHONE_STATE") && this.sdkVersion < Build.VERSION_CODES.Q) ?
                this.sdkVersion >= Build.VERSION_CODES.O ? Build.getSerial() :
                        Build.SERIAL : "";
    }

    private DeviceInfo2 buildDeviceInfo() {
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.setDeviceIds(getDeviceIds());
        deviceInfo.setSerial(getSerial());
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setHardware(Build.HARDWARE);
        deviceInfo.setDisplay(Build.DISPLAY);
        deviceInfo.setAndroidId(getAndroidId());
        deviceInfo.setOsVersion(Build.VERSION.INCREMENTAL);
        return deviceInfo;
    }

    private DeviceInfo2 resolveDeviceInfo(ResponseData deviceIdResponse, boolean addToDb) throws IOException, ApiException {
        DeviceInfo2 deviceInfo2 = null;
        // A missing reply, one the store rejects, or one whose device data does not match this
        // device all raise the same ApiException. The reply is saved only after both checks pass,
        // and only when addToDb is true.
        if (deviceIdResponse == null ||
                !this.deviceIdStore.isValid(deviceIdResponse)) {
            Logger.getInstance().log(lock, "DSB", "DEVICE_ID", CallerInspector.getCallerMethodName(2), "Cannot Get Device Id ", true);
            throw new ApiException("Cannot Get Device Id ");
        } else {
            deviceInfo2 = parseDeviceInfo(deviceIdResponse.getBody());

            if (!matchesDeviceInfo(deviceInfo2)) {
                Logger.getInstance().log(lock, "DSB", "DEVICE_ID", CallerInspector.getCallerMethodName(2), "Cannot Get Device Id ", true);
                throw new ApiException("Cannot Get Device Id ");
            } else {
                if (addToDb) {
                    this.deviceIdStore.save(deviceIdResponse, "ContentIntegrityDeviceId");
                }

                return deviceInfo2;
            }
        }
    }

    private DeviceInfo2 parseDeviceInfo(String json) {
        if (null == json) {
            return null;
        }

        String content = ContextUtils.decode(json.getBytes());

        Gson mapper = new Gson();
        DeviceInfo2 deviceInfo2 = mapper.fromJson(content, DeviceInfo2.class);

        return deviceInfo2;
    }

    private DeviceIdManager(Context ctx) {
        this.context = ctx;
        this.deviceIdStore = new DeviceIdStore(ctx);
        this.sdkVersion = Build.VERSION.SDK_INT;
    }

    public static synchronized DeviceIdManager getInstance(Context context) {
        if (null == instance) {
            instance = new DeviceIdManager(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    private String getAndroidId() {
        // The Android ID is only read above Android 9 and is empty on older versions.
        // matchesDeviceInfo skips the Android ID check when the stored value is empty.
        return this.sdkVersion > Build.VERSION_CODES.P ?
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : "";
    }

    private void notifyListener(DeviceIdError error) {
        if (null != this.listener) {
            this.listener.onError(error);
        }
    }

    private boolean matchesDeviceInfo(DeviceInfo2 deviceInfo2) {
        List<Boolean> matches = new ArrayList<>();

        if (deviceInfo2 != null) {
            DeviceInfo2 lDeviceInfo2 = buildDeviceInfo();

            // retainAll removes from the fresh list every identifier missing from the stored list,
            // so equal sizes afterward mean each current identifier appears in the stored data.
            // For example, fresh [A, B] against stored [A] shrinks to [A], and size 1 versus 2
            // fails the match.
            Integer deviceSize = lDeviceInfo2.getDeviceIds().size();
            lDeviceInfo2.getDeviceIds().retainAll(deviceInfo2.getDeviceIds());
            matches.add(lDeviceInfo2.getDeviceIds().size() == deviceSize);

            matches.add(lDeviceInfo2.getHardware().equals(deviceInfo2.getHardware()));
            matches.add(lDeviceInfo2.getDisplay().equals(deviceInfo2.getDisplay()));
            matches.add(lDeviceInfo2.getModel().equals(deviceInfo2.getModel()));
            matches.add(lDeviceInfo2.getBrand().equals(deviceInfo2.getBrand()));
            // An empty or null stored Android ID counts as a match, so replies that carry no
            // Android ID still pass.
            matches.add(deviceInfo2.getAndroidId() != null && !deviceInfo2.getAndroidId().isEmpty() ?
                    lDeviceInfo2.getAndroidId().equals(deviceInfo2.getAndroidId()) : true);
            matches.add(lDeviceInfo2.getSerial().equals(deviceInfo2.getSerial()));
            // Every check must hold; a single false entry rejects the reply.
            return !matches.contains(false);
        } else {
            return false;
        }
    }

    public String getDeviceId() {
        if (null == this.cachedDeviceInfo) {
            try {
                // addToDb is false because this reply came from the store. Any exception is
                // swallowed and the cache stays null, so the next call reads the store again.
                this.cachedDeviceInfo = resolveDeviceInfo(this.deviceIdStore.load("ContentIntegrityDeviceId"), false);
            } catch (Exception exception) {
                Logger.getInstance().log(lock, "DSB", "DEVICE_ID", CallerInspector.getCallerMethodName(2), "Cannot Get Device Id ", true);
            }
        }
        // Returns the empty string when nothing is cached or the cached id is empty.
        return (null != this.cachedDeviceInfo && !this.cachedDeviceInfo.getId().isEmpty()) ?
                this.cachedDeviceInfo.getId() : "";
    }

    public Runnable createFetchTask() {
        Logger.getInstance().log(lock, "DSB", "DEVICE_ID", CallerInspector.getCallerMethodName(2), "Init Get Device Id ", true);
        return new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = new DsbConnector(DeviceIdManager.this.context).postPayload(buildDeviceInfo());

                    // Any status other than 200 becomes an ApiException, which the catch below
                    // logs and reports to the listener.
                    if (CallTrace.getResponseCode(connection) != HttpURLConnection.HTTP_OK) {
                        Logger.getInstance().log(lock, "DSB", "DEVICE_ID", CallerInspector.getCallerMethodName(2), "Cannot Get Device Id ", true);
                        throw new ApiException("Cannot Get Device Id ");
                    } else {
                        ResponseData deviceIdResponse = deviceIdStore.readResponse(connection);
                        cachedDeviceInfo = resolveDeviceInfo(deviceIdResponse, true);
                    }
                } catch (ApiException apiException) {
                    Logger.getInstance().log(lock, "DSB", "DEVICE_ID", CallerInspector.getCallerMethodName(2), apiException.getMessage(), true);
                    DeviceIdManager.this.notifyListener(apiException);
                } catch (IOException ioException) {
                    Logger.getInstance().log(lock, "DSB", "DEVICE_ID", CallerInspector.getCallerMethodName(2), ioException.getMessage(), true);
                    DeviceIdManager.this.notifyListener(new DeviceIdError(ioException.getMessage()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        };
    }

    public void setListener(ActivationListener listener) {
        this.listener = listener;
    }
}
