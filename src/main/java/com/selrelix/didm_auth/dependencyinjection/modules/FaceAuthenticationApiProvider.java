/*
 * Supplies a FaceAuthenticationAPI by calling FaceAuthModule.createFaceAuthenticationAPI with a
 * Persistence, a FaceAuthenticationController and a FaceIdPersistence, each taken from an injected
 * provider. The controller is the type that FaceAuthenticationControllerProvider supplies, and
 * that class also takes a FaceIdPersistence. Each get call resolves all three providers again and
 * makes a new module call. Nothing is kept between calls.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationAPI;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdPersistence;

import javax.inject.Provider;

import unnamed.Preconditions;

public final class FaceAuthenticationApiProvider implements Provider<FaceAuthenticationAPI> {
    private final FaceAuthModule module;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<FaceAuthenticationController> controllerProvider;
    private final Provider<FaceIdPersistence> faceIdPersistenceProvider;

    public FaceAuthenticationApiProvider(FaceAuthModule module, Provider<Persistence> provider, Provider<FaceAuthenticationController> provider2, Provider<FaceIdPersistence> provider3) {
        this.module = module;
        this.persistenceProvider = provider;
        this.controllerProvider = provider2;
        this.faceIdPersistenceProvider = provider3;
    }

    @Override
    public FaceAuthenticationAPI get() {
        // Java's left to right argument evaluation fixes the resolution order: persistence, then
        // controller, then FaceIdPersistence.
        return provideFaceAuthenticationApi(this.module, this.persistenceProvider.get(), this.controllerProvider.get(), this.faceIdPersistenceProvider.get());
    }

    public static FaceAuthenticationApiProvider create(FaceAuthModule module2, Provider<Persistence> provider, Provider<FaceAuthenticationController> provider2, Provider<FaceIdPersistence> provider3) {
        return new FaceAuthenticationApiProvider(module2, provider, provider2, provider3);
    }

    public static FaceAuthenticationAPI provideFaceAuthenticationApi(FaceAuthModule instance, Persistence persistence, FaceAuthenticationController faceAuthenticationController, FaceIdPersistence faceIdPersistence) {
        // The module's result passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(instance.createFaceAuthenticationAPI(persistence, faceAuthenticationController, faceIdPersistence));
    }
}
