/*
 * Supplies a FaceIdPersistence. On every get() it resolves the plain Persistence, the MessageSink
 * and the Logger from their providers. It passes them, with the face-auth module, to
 * createFaceIdPersistence, and null-checks what comes back. The instance is not kept, so each
 * get() builds a new object from whatever the three providers return at that moment. create and
 * the constructor do the same job.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdPersistence;
import com.selrelix.didm_auth.utils.Logger;
import com.selrelix.didm_auth.utils.MessageSink;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class FaceIdPersistenceFactory implements Provider<FaceIdPersistence> {
    /**
     * The module whose createFaceIdPersistence does the actual construction. It is stored directly
     * and not behind a Provider.
     */
    private final FaceAuthModule faceAuthModule;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<MessageSink> messageSinkProvider;
    private final Provider<Logger> loggerProvider;

    public FaceIdPersistenceFactory(FaceAuthModule faceAuthModule,
                                    Provider<Persistence> persistenceProvider,
                                    Provider<MessageSink> messageSinkProvider,
                                    Provider<Logger> loggerProvider) {
        this.faceAuthModule = faceAuthModule;
        this.persistenceProvider = persistenceProvider;
        this.messageSinkProvider = messageSinkProvider;
        this.loggerProvider = loggerProvider;
    }

    public static FaceIdPersistenceFactory create(FaceAuthModule faceAuthModule,
                                                  Provider<Persistence> persistenceProvider,
                                                  Provider<MessageSink> messageSinkProvider,
                                                  Provider<Logger> loggerProvider) {
        return new FaceIdPersistenceFactory(faceAuthModule, persistenceProvider, messageSinkProvider, loggerProvider);
    }

    @Override
    public FaceIdPersistence get() {
        // The providers are resolved in argument order: persistence, message sink, then logger.
        // This matches the parameter order of the static method below.
        return provideFaceIdPersistence(this.faceAuthModule, this.persistenceProvider.get(), this.messageSinkProvider.get(), this.loggerProvider.get());
    }

    /**
     * Callers with resolved values can use this method directly. Only the returned
     * FaceIdPersistence is null-checked; the persistence, sink and logger arguments are forwarded
     * as given.
     */
    public static FaceIdPersistence provideFaceIdPersistence(FaceAuthModule instance, Persistence persistence, MessageSink messageSink, Logger logger) {
        return Preconditions.checkNotNull(instance.createFaceIdPersistence(persistence, messageSink, logger));
    }
}
