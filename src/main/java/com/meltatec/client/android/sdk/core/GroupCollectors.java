/*
 * Singleton exposing a fixed list of five group IDs. The list is built once when the class loads
 * and returned as the same reference on every call, in declaration order.
 */
package com.meltatec.client.android.sdk.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GroupCollectors {

    public static final GroupCollectors INSTANCE = new GroupCollectors();

    private static final List<String> elementsGroupIds = CollectionsKt.listOf(
            "elements",
            "element_events",
            "touch_events",
            "key_events",
            "clipboard_events"
    );

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private GroupCollectors() {

    }

    public final List<String> getElementsGroupIds() {
        return elementsGroupIds;
    }

}
