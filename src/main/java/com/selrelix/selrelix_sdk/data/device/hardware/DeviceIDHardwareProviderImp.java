/*
 * Derives a device identifier from platform values in a fixed order of preference and returns it
 * tagged HARDWARE or RANDOM. IMEIs and the serial number are read only when
 * PermissionUtils.hasPermission(context) is true and the API level is below Q. ANDROID_ID is read
 * only from O onward. The first usable source wins: ANDROID_ID, then all IMEIs concatenated, then
 * serial plus brand, display and model, and otherwise a random UUID. Each is passed through
 * ShaUtils.stringToSHA256.
 */
package com.selrelix.selrelix_sdk.data.device.hardware;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.selrelix.selrelix_sdk.data.device.DeviceIDProvider;
import com.selrelix.selrelix_sdk.encryptor.utils.ShaUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.DeviceIdSource;
import unnamed.DeviceIdentity;
import unnamed.PermissionUtils;

public class DeviceIDHardwareProviderImp implements DeviceIDProvider {
    public final Context context;
    /**
     * The API level is captured once at construction, so every branch below tests the same value.
     */
    public final int sdkVersion;

    public DeviceIDHardwareProviderImp(Context context) {
        this.context = context;
        this.sdkVersion = Build.VERSION.SDK_INT;
    }

    @Override
    public DeviceIdentity getMobileID() {
        StringBuilder id = new StringBuilder();
        List<String> imeiList;
        // IMEI
        if (PermissionUtils.hasPermission(context) && this.sdkVersion < Build.VERSION_CODES.Q) {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            imeiList = new ArrayList<>();
            // getPhoneCount and the per-slot getters exist from M onward, so multi-SIM devices
            // contribute one IMEI per slot; slots that return null are skipped.
            if (sdkVersion >= Build.VERSION_CODES.M) {
                for (int i = 0; i < tm.getPhoneCount(); i++) {
                    String imei;
                    if (this.sdkVersion >= Build.VERSION_CODES.O) {
                        imei = tm.getImei(i);
                    } else {
                        imei = tm.getDeviceId(i);
                    }
                    if (imei != null) {
                        imeiList.add(imei);
                    }
                }
            } else {
                String imei;
                if (this.sdkVersion >= Build.VERSION_CODES.O) {
                    imei = tm.getImei();
                } else {
                    imei = tm.getDeviceId();
                }
                if (imei != null) {
                    imeiList.add(imei);
                }
            }
        } else {
            imeiList = new ArrayList<>();
        }
        String SerialNumber;
        // SerialNumber
        if (PermissionUtils.hasPermission(context) && this.sdkVersion < Build.VERSION_CODES.Q) {
            // SerialNumber
            if (this.sdkVersion >= Build.VERSION_CODES.O) {
                // Build.getSerial requires the phone-state permission from O onward, while older
                // levels expose the static Build.SERIAL field.
                SerialNumber = Build.getSerial();
            } else {
                SerialNumber = Build.SERIAL;
            }
        } else {
            SerialNumber = "";
        }

        // Modelo celular
        String modelo = Build.MODEL;

        // Marca
        String marca = Build.BRAND;

        // Hardware
        String hardware = Build.HARDWARE;

        // Display
        String display = Build.DISPLAY;

        // AndroidID
        String androidID;

        // AndroidID
        if (this.sdkVersion >= Build.VERSION_CODES.O) {
            androidID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            androidID = "";
        }

        // Incremental
        String incremental = Build.VERSION.INCREMENTAL;

        // An empty or null ANDROID_ID, including the "" set below O, passes control to the IMEI
        // branch.
        if (androidID != null && !androidID.equals("")) {
            return (new DeviceIdentity(DeviceIdSource.HARDWARE.value,
                    ShaUtils.stringToSHA256(androidID)));
        } else {
            if (!imeiList.isEmpty()) {
                StringBuilder imeiListFinal;
                imeiListFinal = new StringBuilder();
                // Example: a two-SIM device with IMEIs A and B hashes the string "AB"; the order
                // follows the slot index.
                for (String o : imeiList) {
                    imeiListFinal.append(o);
                }
                return (new DeviceIdentity(DeviceIdSource.HARDWARE.value,
                        ShaUtils.stringToSHA256(imeiListFinal.toString())));
            } else {
                // SerialNumber + brand + display + model
                if (!SerialNumber.equals("")) {
                    // The fields are appended without separators, in the order serial, brand,
                    // display, model, before hashing.
                    id.append(SerialNumber);
                    id.append(marca);
                    id.append(display);
                    id.append(modelo);
                    return (new DeviceIdentity(DeviceIdSource.HARDWARE.value,
                            ShaUtils.stringToSHA256(id.toString())));
                } else {
                    // This branch is reached when no stable identifier is available, so each call
                    // yields a different value tagged RANDOM.
                    return (new DeviceIdentity(DeviceIdSource.RANDOM.value, ShaUtils.stringToSHA256(UUID.randomUUID().toString())));
                }
            }
        }
    }
}
