/*
 * Supplies a fresh ConsentRepository on each invoke. SdkInjector wraps this stateless shared
 * INSTANCE in a Lazy, so each injector keeps one repository.
 */
package com.meltatec.client.android.sdk.di;

import com.meltatec.client.android.sdk.common.core.consent.ConsentRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConsentRepositoryProvider extends Lambda<ConsentRepository> implements Function0<ConsentRepository> {
    public static final ConsentRepositoryProvider INSTANCE = new ConsentRepositoryProvider();

    ConsentRepositoryProvider() {
        super(0);
    }

    @Override
    public final ConsentRepository invoke() {
        return new ConsentRepository();
    }
}
