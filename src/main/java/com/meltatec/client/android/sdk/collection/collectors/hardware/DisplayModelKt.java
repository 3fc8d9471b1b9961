package com.meltatec.client.android.sdk.collection.collectors.hardware;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a placeholder display model used as a fallback when no real display data is available.
 * It does not represent real display data.
 */
public final class DisplayModelKt {
    /**
     * Built from DisplayPlaceholderModelInitializer only when first requested; the model is
     * immutable, so one instance can serve every fallback.
     */
    private static final Lazy<DisplayModel> noDisplayPlaceholderModelDelegate =
            LazyKt.lazy(DisplayPlaceholderModelInitializer.INSTANCE);

    /**
     * Lazily created placeholder model, returned when no real display model can be collected.
     */
    public static final DisplayModel getNoDisplayPlaceholderModel() {
        return noDisplayPlaceholderModelDelegate.getValue();
    }
}
