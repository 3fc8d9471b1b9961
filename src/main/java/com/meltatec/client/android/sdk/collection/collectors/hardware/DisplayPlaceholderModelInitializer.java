/*
 * Kotlin zero-argument function that builds the placeholder DisplayModel, with an invalid color
 * depth, zero size and zero densities.
 */
package com.meltatec.client.android.sdk.collection.collectors.hardware;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DisplayPlaceholderModelInitializer extends Lambda<DisplayModel> implements Function0<DisplayModel> {
    public static final DisplayPlaceholderModelInitializer INSTANCE = new DisplayPlaceholderModelInitializer();

    DisplayPlaceholderModelInitializer() {
        super(0);
    }

    @Override
    public final DisplayModel invoke() {
        // Each call returns a new model; the model is shared only because the lazy delegate in
        // DisplayModelKt calls this once.
        return new DisplayModel(INVALID_COLOR_DEPTH, 0, 0, 0.0f, 0.0f);
    }

    private static final int INVALID_COLOR_DEPTH = -1;
}
