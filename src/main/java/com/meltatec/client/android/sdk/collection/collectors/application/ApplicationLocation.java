package com.meltatec.client.android.sdk.collection.collectors.application;

/**
 * Where the application is; sent as the ordinal.
 */
public enum ApplicationLocation {
    FOREGROUND, BACKGROUND
}
