package com.selrelix.selrelix_sdk.data.device.provider;

/**
 * The push service that delivers this device's notifications; its value is what is stored and
 * sent to the server.
 */
public enum PushNotificationProvider {
    FIREBASE("FIREBASE");

    private final String value;

    PushNotificationProvider(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
