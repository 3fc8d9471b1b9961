/*
 * An int context ID that callers read, increment and reset.
 */
package com.meltatec.client.android.sdk.common.core.context;

public interface IContextIDCache {
    int get();

    void increment();

    void reset();
}
