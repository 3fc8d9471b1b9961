package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.wrappers.BuildInfo;

import unnamed.tb1;
import unnamed.z02;

/**
 * This is stateless and shared through INSTANCE. Every invoke returns a new BuildInfo.
 */
final class BuildInfoProvider extends z02<BuildInfo> implements tb1<BuildInfo> {
    public static final BuildInfoProvider INSTANCE = new BuildInfoProvider();

    BuildInfoProvider() {
        super(0);
    }

    @Override
    public final BuildInfo invoke() {
        return new BuildInfo();
    }
}
