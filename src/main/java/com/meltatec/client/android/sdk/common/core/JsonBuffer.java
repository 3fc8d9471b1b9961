/*
 * FIFO buffer of non-null objects, with an optional size limit, that hands its contents out as
 * org.json JSONArray values. Every public method synchronizes on the buffer. Adding items and
 * lowering the limit both trim from the head, so the oldest items go first; get() drains the
 * buffer while peek() leaves it intact.
 */
package com.meltatec.client.android.sdk.common.core;

import java.util.Collection;
import java.util.LinkedList;

import org.json.JSONArray;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Checks;

// A thread-safe JSON buffer with a maximum size.
public final class JsonBuffer {
    /**
     * Zero means no limit, and trimToSize skips trimming in that case.
     */
    private int maxSize;
    private final LinkedList<Object> internalList;

    public JsonBuffer() {
        // Bit 1 of the mask selects the default size, so this builds an unbounded buffer.
        this(0, 1, (DefaultConstructorMarker) null);
    }

    public JsonBuffer(int maxSize) {
        this.maxSize = maxSize;
        this.internalList = new LinkedList<>();
    }

    public JsonBuffer(int maxSize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : maxSize);
    }

    /**
     * Removes from the head until the size fits; with maxSize 3 and five items, the two oldest go.
     * It is not synchronized itself and relies on its synchronized callers holding the lock.
     */
    private final void trimToSize() {
        while (this.maxSize != 0 && getSize() > this.maxSize) {
            this.internalList.remove();
        }
    }

    public final synchronized boolean add(Object element) {
        boolean added;
        Checks.checkParameterNotNull(element, "element");
        added = this.internalList.add(element);
        trimToSize();
        return added;
    }

    public final synchronized void addAll(Collection<? extends Object> c) {
        Checks.checkParameterNotNull(c, "c");
        this.internalList.addAll(c);
        trimToSize();
    }

    public final synchronized void clear() {
        this.internalList.clear();
    }

    /**
     * Snapshot and clear run under one lock, so an element added concurrently is neither lost nor
     * returned twice.
     */
    public final synchronized JSONArray get() {
        JSONArray array;
        array = new JSONArray(this.internalList);
        clear();
        return array;
    }

    public final synchronized int getMaxSize() {
        return this.maxSize;
    }

    public final synchronized int getSize() {
        return this.internalList.size();
    }

    public final synchronized boolean isEmpty() {
        return getSize() == 0;
    }

    public final synchronized JSONArray peek() {
        return new JSONArray(this.internalList);
    }

    public final synchronized boolean remove(Object element) {
        Checks.checkParameterNotNull(element, "element");
        return this.internalList.remove(element);
    }

    public final synchronized void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        trimToSize();
    }

    /**
     * Returns a new mutable list, so changing it does not touch the buffer.
     */
    public final synchronized Collection<Object> toCollection() {
        return CollectionsKt.toMutableList(this.internalList);
    }
}
