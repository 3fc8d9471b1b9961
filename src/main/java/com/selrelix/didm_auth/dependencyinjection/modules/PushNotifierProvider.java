/*
 * Supplies a PushNotifier through FaceAuthModule.createPushNotifier, feeding it an Android Context
 * and a NotificationBuilder drawn from injected providers. It relies on FaceAuthModule, as do the
 * face authentication API and controller providers, while PushAuthControllerProvider takes the
 * separate type PushNotifier2. Each get resolves both providers again and calls the module once.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.didm_auth.face_auth.PushNotifier;
import com.selrelix.didm_auth.face_auth.builders.NotificationBuilder;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class PushNotifierProvider implements Provider<PushNotifier> {
    private final FaceAuthModule module;
    private final Provider<Context> contextProvider;
    private final Provider<NotificationBuilder> builderProvider;

    public PushNotifierProvider(FaceAuthModule module2, Provider<Context> provider, Provider<NotificationBuilder> provider2) {
        this.module = module2;
        this.contextProvider = provider;
        this.builderProvider = provider2;
    }

    public static PushNotifierProvider create(FaceAuthModule module2, Provider<Context> provider, Provider<NotificationBuilder> provider2) {
        return new PushNotifierProvider(module2, provider, provider2);
    }

    public static PushNotifier providePushNotifier(FaceAuthModule instance, Context context, NotificationBuilder notificationBuilder) {
        // The created notifier passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(instance.createPushNotifier(context, notificationBuilder));
    }

    @Override
    public PushNotifier get() {
        return providePushNotifier(this.module, this.contextProvider.get(), this.builderProvider.get());
    }
}
