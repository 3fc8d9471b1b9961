/*
 * Supplies Android's NotificationManager by passing a Context, resolved on each get, to
 * AppModule.provideNotificationManager. The class stores only the module and the context provider,
 * so every get repeats the module call.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.app.NotificationManager;
import android.content.Context;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class NotificationManagerProvider implements Provider<NotificationManager> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public NotificationManagerProvider(AppModule module, Provider<Context> provider) {
        this.module = module;
        this.contextProvider = provider;
    }

    @Override
    public NotificationManager get() {
        return provideNotificationManager(this.module, this.contextProvider.get());
    }

    public static NotificationManagerProvider create(AppModule module, Provider<Context> provider) {
        return new NotificationManagerProvider(module, provider);
    }

    public static NotificationManager provideNotificationManager(AppModule instance, Context context) {
        // The module's result is returned through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(instance.provideNotificationManager(context));
    }
}
