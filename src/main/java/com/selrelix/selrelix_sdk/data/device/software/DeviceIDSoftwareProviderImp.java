/*
 * Produces a device identifier by trying three sources in turn: the unique-id property of a
 * MediaDrm opened with the fixed WIDEVINE_UUID, then the secure-settings ANDROID_ID, then a fresh
 * random UUID. Whichever value is chosen is hashed with ShaUtils.stringToSHA256 before it leaves
 * the class. The hash is returned in a DeviceIdentity together with the numeric value of the
 * DeviceIdSource picked along the way.
 */
package com.selrelix.selrelix_sdk.data.device.software;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaDrm;
import android.provider.Settings;
import android.util.Base64;

import com.selrelix.selrelix_sdk.data.device.DeviceIDProvider;
import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;

import java.util.UUID;

import unnamed.DeviceIdSource;
import unnamed.DeviceIdentity;

public class DeviceIDSoftwareProviderImp implements DeviceIDProvider {

    public final Context context;

    public DeviceIDSoftwareProviderImp(Context context) {
        this.context = context;
    }

    @SuppressLint( "HardwareIds" )
    @Override
    public DeviceIdentity getMobileID() {
        DeviceIdSource deviceIdSource = DeviceIdSource.RANDOM;
        UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
        // first method
        String deviceId = "";
        // try-with-resources closes the MediaDrm session. Any exception, including one from the
        // constructor, leaves deviceId empty so the settings lookup runs next.
        try (MediaDrm wvDrm = new MediaDrm(WIDEVINE_UUID)) {
            // Widevine Device ID
            deviceId = Base64.encodeToString(wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID), Base64.DEFAULT);
            deviceIdSource = DeviceIdSource.WVUUID;
        } catch (Exception e) {
            deviceId = "";
        }
        if (deviceId.equals("")) {
            // second method
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceIdSource = DeviceIdSource.WVUUID;
            // A null value, the one listed constant, or any value shorter than 15 characters is
            // rejected. The random fallback differs on each call, so the returned hash is then not
            // stable between calls.
            if (deviceId == null || deviceId.equals("9774d56d682e549c") || deviceId.length() < 15) {
                // third method
                deviceId = UUID.randomUUID().toString();
                deviceIdSource = DeviceIdSource.RANDOM;
            }
        }
        return new DeviceIdentity(deviceIdSource.value, ShaUtils.stringToSHA256(deviceId));
    }
}
