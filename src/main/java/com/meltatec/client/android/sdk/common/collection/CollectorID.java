/*
 * Enumerates the collectors and fixes, for each one, the key its on-demand value is sent under.
 * The static models read that key through getStaticFieldName when calling buildStatic.
 */
package com.meltatec.client.android.sdk.common.collection;

/**
 * Every collector's identity. On-demand collectors send their value under the static field name;
 * continuous ones have none.
 */
public enum CollectorID {
    /**
     * Constants given null include the accessibility, context and gesture event collectors, whose
     * models here write their own positional arrays and never call buildStatic.
     */
    AccessibilityEvents(null),
    AndroidID("android_id"),
    ApplicationEvents(null),
    ApplicationName("application_name"),
    BatteryStatus("battery_status"),
    Bluetooth("bluetooth"),
    CallInfo(null),
    ClientPlatform("client_platform"),
    Clipboard(null),
    ContextChange(null),
    DeviceApplications(null),
    DeviceCores("cores"),
    DeviceFingerprint("device_fingerprint"),
    DeviceHardware("device_hardware"),
    DeviceManufacturer("device_manufacturer"),
    DeviceMemory("device_memory"),
    DeviceModel("device_model"),
    DeviceProduct("device_product"),
    DeviceSource("device_source"),
    Display("display"),
    ElementEvents(null),
    FlingEvents(null),
    FlutterElementEvents(null),
    FlutterElements(null),
    FlutterKeyEvents(null),
    FlutterTouchEvents(null),
    Imei("imei"),
    Imsi("imsi"),
    /**
     * Wire names are fixed strings and need not match the constant: Jailbreak sends rooted_info
     * and DeviceCores sends cores. Renaming a constant leaves the output unchanged, but editing a
     * string changes what the server receives.
     */
    Jailbreak("rooted_info"),
    Keyboards("keyboards"),
    Language("languages"),
    LatestAccessPoints("latest_access_points"),
    LibraryVersion("version_client"),
    LocalIP("l_ips"),
    LongPressEvents(null),
    MACAddress("mac_address"),
    MUID("muid"),
    MainLanguage("main_lang"),
    MouseEvents(null),
    NetworkInterfaces("network_interfaces"),
    OS("os"),
    PinchEvents(null),
    SensorList("sensor_list"),
    SimData("sim_data"),
    SimExtData("sim_ext_data"),
    TapEvents(null),
    Timezone("time_zone");

    private final String staticFieldName;

    CollectorID(String staticFieldName) {
        this.staticFieldName = staticFieldName;
    }

    public final String getStaticFieldName() {
        return this.staticFieldName;
    }
}
