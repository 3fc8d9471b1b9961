package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.core.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * textMaskingService reads this, so utils is assigned before it. Each invoke creates a new Utils.
 */
final class UtilsProvider extends Lambda<Utils> implements Function0<Utils> {
    public static final UtilsProvider INSTANCE = new UtilsProvider();

    UtilsProvider() {
        super(0);
    }

    @Override
    public final Utils invoke() {
        return new Utils();
    }
}
