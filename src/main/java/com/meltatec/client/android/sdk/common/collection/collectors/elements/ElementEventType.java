/*
 * Element event kinds; the ordinals FOCUS 0, INPUT 1 and CLICK 2 are what get sent.
 */
package com.meltatec.client.android.sdk.common.collection.collectors.elements;

public enum ElementEventType {
    FOCUS, INPUT, CLICK
}
