/*
 * Process-wide singleton over the "dsb_settings" preferences. getInstallationId makes a random
 * UUID on its first call and stores it, so later calls return the same id until the app data is
 * cleared; getDeviceToken asks DeviceIdManager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The DSB SDK's installation id (made once per install) and the device token the server gave.
 */
public class SdkSettings {
    private static SdkSettings instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SdkSettings(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("dsb_settings", Context.MODE_PRIVATE);
    }

    public static synchronized SdkSettings getInstance(Context context) {
        // Only the first caller's Context is kept; contexts passed later are ignored.
        if (instance == null) instance = new SdkSettings(context);
        return instance;
    }

    /**
     * Synchronized so that two first calls cannot each generate and store a different UUID; apply
     * updates the in-memory preferences at once, so the next read sees the id.
     */
    public synchronized String getInstallationId() {
        String id = preferences.getString("installationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("installationId", id).apply();
        }
        return id;
    }

    public String getDeviceToken() {
        return DeviceIdManager.getInstance(context).getDeviceId();
    }
}
