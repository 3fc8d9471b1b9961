/*
 * Assembles a FaceAuthenticationController through
 * FaceAuthModule.createFaceAuthenticationController. Its inputs are an Android Context,
 * Persistence, AccountDatabase, UploadUserFaceFactory, FaceIdPersistence and
 * AdditionalInfoRepository. The repository input is the type AccountRepositoryProvider supplies,
 * and the controller built here is an input of FaceAuthenticationApiProvider, so this class sits
 * between those two in the wiring. Construction only stores the providers. On each get, every
 * provider is resolved and the module is called, and no result is kept.
 */
package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.factories.UploadUserFaceFactory;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdPersistence;

import javax.inject.Provider;

import unnamed.AccountDatabase;
import unnamed.Preconditions;

public final class FaceAuthenticationControllerProvider implements Provider<FaceAuthenticationController> {
    private final FaceAuthModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Persistence> persistenceProvider;
    private final Provider<AccountDatabase> accountDatabaseProvider;
    private final Provider<UploadUserFaceFactory> factoryProvider;
    private final Provider<FaceIdPersistence> faceIdPersistenceProvider;
    /**
     * PushAuthControllerProvider also takes an AdditionalInfoRepository provider, so the face and
     * push paths both depend on this type.
     */
    private final Provider<AdditionalInfoRepository> additionalInfoRepositoryProvider;

    /**
     * The six providers have distinct types, so a misplaced argument fails to compile.
     */
    public FaceAuthenticationControllerProvider(FaceAuthModule module2, Provider<Context> provider, Provider<Persistence> provider2, Provider<AccountDatabase> provider3, Provider<UploadUserFaceFactory> provider4, Provider<FaceIdPersistence> provider5, Provider<AdditionalInfoRepository> provider6) {
        this.module = module2;
        this.contextProvider = provider;
        this.persistenceProvider = provider2;
        this.accountDatabaseProvider = provider3;
        this.factoryProvider = provider4;
        this.faceIdPersistenceProvider = provider5;
        this.additionalInfoRepositoryProvider = provider6;
    }

    public static FaceAuthenticationControllerProvider create(FaceAuthModule module2, Provider<Context> provider, Provider<Persistence> provider2, Provider<AccountDatabase> provider3, Provider<UploadUserFaceFactory> provider4, Provider<FaceIdPersistence> provider5, Provider<AdditionalInfoRepository> provider6) {
        return new FaceAuthenticationControllerProvider(module2, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static FaceAuthenticationController provideFaceAuthenticationController(FaceAuthModule instance, Context context, Persistence persistence, AccountDatabase accountDatabase, UploadUserFaceFactory uploadUserFaceFactory, FaceIdPersistence faceIdPersistence, AdditionalInfoRepository additionalInfoRepository) {
        // The module receives the arguments in the same order as this method's parameters. The
        // result passes through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(instance.createFaceAuthenticationController(context, persistence, accountDatabase, uploadUserFaceFactory, faceIdPersistence, additionalInfoRepository));
    }

    @Override
    public FaceAuthenticationController get() {
        // The six providers are asked in field order, left to right. If an early one fails, the
        // later ones are never asked for that call.
        return provideFaceAuthenticationController(this.module, this.contextProvider.get(), this.persistenceProvider.get(), this.accountDatabaseProvider.get(), this.factoryProvider.get(), this.faceIdPersistenceProvider.get(), this.additionalInfoRepositoryProvider.get());
    }
}
