/*
 * Touch action kinds; their ordinals are TOUCH_START 0, TOUCH_END 1 and UNSUPPORTED 2.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.touch;

public enum TouchActions {
    TOUCH_START, TOUCH_END, UNSUPPORTED
}
