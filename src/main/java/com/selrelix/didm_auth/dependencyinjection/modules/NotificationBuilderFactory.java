/*
 * Provides a NotificationBuilder made by AppModule.provideNotificationBuilder from a Logger, a
 * Persistence and a Context. One Provider<Logger> in this package is UtilsFactory, which takes its
 * Logger from AppModule.provideAuthUtils. get() resolves logger, persistence and context in that
 * order on every call and passes them through the static provideNotificationBuilder.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.face_auth.builders.NotificationBuilder;
import com.selrelix.didm_auth.utils.Logger;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class NotificationBuilderFactory implements Provider<NotificationBuilder> {
    private final AppModule module;
    private final Provider<Logger> loggerProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<Context> contextProvider;

    public NotificationBuilderFactory(AppModule module, Provider<Logger> loggerProvider, Provider<Persistence> persistenceProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.loggerProvider = loggerProvider;
        this.persistenceProvider = persistenceProvider;
        this.contextProvider = contextProvider;
    }

    public static NotificationBuilderFactory create(AppModule module, Provider<Logger> loggerProvider, Provider<Persistence> persistenceProvider, Provider<Context> contextProvider) {
        return new NotificationBuilderFactory(module, loggerProvider, persistenceProvider, contextProvider);
    }

    /**
     * The Persistence arrives as persistencePreferences and goes to the module unchanged; nothing
     * here inspects the inputs, so a null Logger, Persistence or Context reaches the module as is.
     */
    public static NotificationBuilder provideNotificationBuilder(AppModule module, Logger logger, Persistence persistencePreferences, Context context) {
        return Preconditions.checkNotNull(module.provideNotificationBuilder(logger, persistencePreferences, context));
    }

    @Override
    public NotificationBuilder get() {
        return provideNotificationBuilder(module, loggerProvider.get(), persistenceProvider.get(), contextProvider.get());
    }
}
