package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.core.Utils;

import unnamed.tb1;
import unnamed.z02;

/**
 * textMaskingService reads this, so utils is assigned before it. Each invoke creates a new Utils.
 */
final class UtilsProvider extends z02<Utils> implements tb1<Utils> {
    public static final UtilsProvider INSTANCE = new UtilsProvider();

    UtilsProvider() {
        super(0);
    }

    @Override
    public final Utils invoke() {
        return new Utils();
    }
}
