package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.core.hash.HashService;

import unnamed.tb1;
import unnamed.z02;

/**
 * This has no dependencies, so one shared INSTANCE suffices. Each call constructs a new
 * HashService.
 */
final class HashServiceProvider extends z02<HashService> implements tb1<HashService> {
    public static final HashServiceProvider INSTANCE = new HashServiceProvider();

    HashServiceProvider() {
        super(0);
    }

    @Override
    public final HashService invoke() {
        return new HashService();
    }
}
