/*
 * Keeps one process-wide context counter behind a singleton: get reads it, increment adds one
 * atomically, and reset sets it back to zero.
 */
package com.meltatec.client.android.sdk.common.core.context;

import java.util.concurrent.atomic.AtomicInteger;

public final class ContextIDCacheImpl implements IContextIDCache {

    public static final ContextIDCacheImpl INSTANCE = new ContextIDCacheImpl();

    /**
     * Static, so every caller shares this one value.
     */
    private static final AtomicInteger contextID = new AtomicInteger();

    private ContextIDCacheImpl() {}

    @Override
    public int get() {
        return contextID.get();
    }

    @Override
    public void increment() {
        contextID.incrementAndGet();
    }

    @Override
    public void reset() {
        contextID.set(0);
    }

}
