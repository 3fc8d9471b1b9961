package com.selrelix.didm_auth.dependencyinjection.modules;

import android.content.Context;

import com.selrelix.selrelix_sdk.data.local.persistence.api.Persistence;
import com.selrelix.didm_auth.common.persistence.repository.AdditionalInfoRepository;
import com.selrelix.didm_auth.face_auth.FaceAuthenticationController;
import com.selrelix.didm_auth.face_auth.factories.UploadUserFaceFactory;
import com.selrelix.didm_auth.face_auth.persistence.FaceIdPersistence;

import unnamed.AccountDatabase;
import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Builds FaceAuthenticationController from six dependencies. FaceAuthenticationApiProvider calls a
 * provider of this type on each of its own get() calls.
 */
public final class FaceAuthenticationControllerProvider implements Provider2<FaceAuthenticationController> {
    private final FaceAuthModule module;
    private final Provider2<Context> contextProvider;
    private final Provider2<Persistence> persistenceProvider;
    private final Provider2<AccountDatabase> settingsProvider;
    private final Provider2<UploadUserFaceFactory> factoryProvider;
    private final Provider2<FaceIdPersistence> faceIdPersistenceProvider;
    private final Provider2<AdditionalInfoRepository> repositoryProvider;

    /**
     * The six providers have distinct types, so a misplaced argument fails to compile.
     * settingsProvider yields AccountDatabase and repositoryProvider yields
     * AdditionalInfoRepository.
     */
    public FaceAuthenticationControllerProvider(FaceAuthModule module2, Provider2<Context> provider, Provider2<Persistence> provider2, Provider2<AccountDatabase> provider3, Provider2<UploadUserFaceFactory> provider4, Provider2<FaceIdPersistence> provider5, Provider2<AdditionalInfoRepository> provider6) {
        this.module = module2;
        this.contextProvider = provider;
        this.persistenceProvider = provider2;
        this.settingsProvider = provider3;
        this.factoryProvider = provider4;
        this.faceIdPersistenceProvider = provider5;
        this.repositoryProvider = provider6;
    }

    public static FaceAuthenticationControllerProvider create(FaceAuthModule module2, Provider2<Context> provider, Provider2<Persistence> provider2, Provider2<AccountDatabase> provider3, Provider2<UploadUserFaceFactory> provider4, Provider2<FaceIdPersistence> provider5, Provider2<AdditionalInfoRepository> provider6) {
        return new FaceAuthenticationControllerProvider(module2, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static FaceAuthenticationController provideFaceAuthenticationController(FaceAuthModule instance, Context context, Persistence persistence, AccountDatabase settings, UploadUserFaceFactory uploadUserFaceFactory, FaceIdPersistence faceIdPersistence, AdditionalInfoRepository accountRepository) {
        return Preconditions.checkNotNull(instance.createFaceAuthenticationController(context, persistence, settings, uploadUserFaceFactory, faceIdPersistence, accountRepository));
    }

    @Override
    public FaceAuthenticationController get() {
        // All six are resolved per call, in createFaceAuthenticationController's parameter order.
        return provideFaceAuthenticationController(this.module, this.contextProvider.get(), this.persistenceProvider.get(), this.settingsProvider.get(), this.factoryProvider.get(), this.faceIdPersistenceProvider.get(), this.repositoryProvider.get());
    }
}
