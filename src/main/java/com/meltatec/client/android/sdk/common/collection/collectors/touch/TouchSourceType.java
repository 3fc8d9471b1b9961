/*
 * Touch source kinds; their ordinals run from SOURCE_TOUCHSCREEN 0 to UNSUPPORTED 4.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.touch;

public enum TouchSourceType {
    SOURCE_TOUCHSCREEN, SOURCE_MOUSE, SOURCE_STYLUS, SOURCE_TOUCHPAD, UNSUPPORTED
}
