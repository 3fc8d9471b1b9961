/*
 * Classifies clipboard menu actions as copy, paste, cut or unknown, through a Kotlin-style
 * companion object whose getEventType maps a MenuItem's ID to a constant.
 */
package com.meltatec.client.android.sdk.collection.collectors.clipboard;

import android.view.MenuItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Checks;

public enum ClipEventType {
    COPY,
    PASTE,
    CUT,
    /**
     * ClipboardEventModel sends the ordinals as numbers, so COPY is 0, PASTE 1, CUT 2 and UNKNOWN
     * 3. New constants go after UNKNOWN, because reordering changes the values sent.
     */
    UNKNOWN;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ClipEventType getEventType(android.view.MenuItem item) {
            Checks.checkParameterNotNull(item, "item");

            // Only the framework IDs android.R.id.copy, cut and paste are matched. Any other item,
            // such as select-all, yields UNKNOWN.
            switch (item.getItemId()) {
                case android.R.id.copy:
                    return ClipEventType.COPY;
                case android.R.id.cut:
                    return ClipEventType.CUT;
                case android.R.id.paste:
                    return ClipEventType.PASTE;
                default:
                    return ClipEventType.UNKNOWN;
            }
        }
    }
}
