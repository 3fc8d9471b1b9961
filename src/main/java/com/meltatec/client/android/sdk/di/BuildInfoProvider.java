/*
 * Constructs a new BuildInfo on each invoke. The single stateless INSTANCE is the zero-arity
 * initializer that SdkInjector wraps in a Lazy.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.wrappers.BuildInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BuildInfoProvider extends Lambda<BuildInfo> implements Function0<BuildInfo> {
    public static final BuildInfoProvider INSTANCE = new BuildInfoProvider();

    BuildInfoProvider() {
        super(0);
    }

    @Override
    public final BuildInfo invoke() {
        return new BuildInfo();
    }
}
